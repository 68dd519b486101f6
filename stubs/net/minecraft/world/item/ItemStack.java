// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0, new HashMap<>());
	public static final Codec<ItemStack> STRICT_CODEC = value -> {
		Map<?, ?> map = (Map<?, ?>) value;
		return new ItemStack(Objects.requireNonNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) map.get("id"))), "item"), map.get("count") instanceof Number n ? n.intValue() : 1);
	};
	/**
	 * Decoding always yields the empty stack or an empty list, and encoding writes nothing, unlike
	 * Minecraft, whose stream codecs carry item, count and components.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.unit(EMPTY), OPTIONAL_STREAM_CODEC = STREAM_CODEC;
	public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> LIST_STREAM_CODEC = StreamCodec.unit(List.of());
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new HashMap<>(item.asItem().components)); }
	private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = components;
	}
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(components)); }
	public ItemStack copyWithCount(int newCount) {
		ItemStack copy = copy();
		copy.count = newCount;
		return copy;
	}
	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}
	public void consume(int amount, LivingEntity entity) {
		if (!(entity instanceof Player player && player.isCreative())) shrink(amount);
	}
	public boolean is(Item other) { return getItem() == other; }
	public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag); }
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value == null ? defaultValue : value;
	}
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
	public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
	/**
	 * Stack-size and durability limits come from the item, not from the stack's own components as
	 * in Minecraft, so changing those components on a stack has no effect on them here.
	 */
	public int getMaxStackSize() { return getItem().getMaxStackSize(); }
	public float getDestroySpeed(BlockState state) { return isEmpty() ? 1.0F : getItem().getDestroySpeed(this, state); }
	public boolean isStackable() { return getMaxStackSize() > 1 && getDamageValue() == 0; }
	public int getMaxDamage() { return getItem().getMaxDamage(); }
	public boolean isDamageableItem() { return getMaxDamage() > 0; }
	public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
	/**
	 * A custom name component is ignored, unlike Minecraft, which shows it in place of the item's
	 * name.
	 */
	public Component getHoverName() { return getItem().getName(this); }
	public Tag saveOptional(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		if (!isEmpty()) {
			tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
			tag.putInt("count", count);
			tag.put("components", new ComponentsTag(new HashMap<>(components)));
		}
		return tag;
	}
	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		if (!tag.contains("id")) return EMPTY;
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
		if (tag.get("components") instanceof ComponentsTag parts) parts.components().forEach((type, value) -> stack.components.put((DataComponentType<?>) type, value));
		return stack;
	}
	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.is(b.getItem()) && (a.isEmpty() || a.components.equals(b.components));
	}
	public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
}
