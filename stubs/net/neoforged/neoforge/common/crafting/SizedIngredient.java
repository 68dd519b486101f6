// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common.crafting;
import com.mojang.serialization.*;
import java.util.Arrays;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
public record SizedIngredient(Ingredient ingredient, int count) {
	public static final Codec<SizedIngredient> FLAT_CODEC = value -> new SizedIngredient(Ingredient.CODEC.read(value), ((java.util.Map<?, ?>) value).get("count") instanceof Number n ? n.intValue() : 1);
	/**
	 * Always decodes null and carries no data; NeoForge's codec carries the ingredient and count.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SizedIngredient> STREAM_CODEC = StreamCodec.unit(null);
	public ItemStack[] getItems() { return Arrays.stream(ingredient.getItems()).map(stack -> stack.copyWithCount(count)).toArray(ItemStack[]::new); }
}
