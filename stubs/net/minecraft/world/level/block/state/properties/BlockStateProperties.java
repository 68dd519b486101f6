// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.core.Direction;
public final class BlockStateProperties {
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
	public static final BooleanProperty OPEN = BooleanProperty.create("open");
	public static final IntegerProperty LEVEL_CAULDRON = IntegerProperty.create("level", 1, 3);
}
