// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
public final class Blocks {
	public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, "air", new Block(Properties.of()));
	/**
	 * A plain Block here, unlike Minecraft, where the empty cauldron is a CauldronBlock.
	 */
	public static final Block CAULDRON = Registry.register(BuiltInRegistries.BLOCK, "cauldron", new Block(Properties.of()));
	public static final Block WATER_CAULDRON = Registry.register(BuiltInRegistries.BLOCK, "water_cauldron", new LayeredCauldronBlock(Properties.of()));
}
