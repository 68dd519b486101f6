// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
public class Item implements ItemLike {
	final Map<DataComponentType<?>, Object> components;
	private final int maxStackSize, maxDamage;
	public Item(Properties properties) {
		components = properties.components;
		maxStackSize = properties.maxStackSize;
		maxDamage = properties.maxDamage;
	}
	@Override
	public Item asItem() { return this; }
	public int getMaxStackSize() { return maxStackSize; }
	public int getMaxDamage() { return maxDamage; }
	public String getDescriptionId() {
		// Slashes in the path stay as they are, while Minecraft's description ids turn them into
		// dots.
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		return "item." + id.getNamespace() + "." + id.getPath();
	}
	public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
	public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }
	public interface TooltipContext {}
	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();
		private int maxStackSize = 64, maxDamage;
		public Properties stacksTo(int size) {
			maxStackSize = size;
			return this;
		}
		public Properties durability(int damage) {
			maxDamage = damage;
			return stacksTo(1);
		}
		/**
		 * Attribute modifiers are discarded, unlike Minecraft, which stores them as an item
		 * component.
		 */
		public Properties attributes(ItemAttributeModifiers modifiers) { return this; }
		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}
	}
}
