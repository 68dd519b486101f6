// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
public final class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
	public static final Block CAULDRON = register("cauldron", new Block(BlockBehaviour.Properties.of()));
	public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(BlockBehaviour.Properties.of()));
	private Blocks() {}
	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, name, block);
	}
}
