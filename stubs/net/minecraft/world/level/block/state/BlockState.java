// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
public class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}
	public Block getBlock() { return owner; }
	public boolean is(Block block) { return owner == block; }
	public boolean isAir() { return owner == Blocks.AIR; }
	/**
	 * Only air counts as replaceable here, unlike Minecraft, where each block's own rules decide.
	 */
	public boolean canBeReplaced(BlockPlaceContext context) { return isAir(); }
	public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return (T) values.get(property);
	}
	/**
	 * A value outside the property's possible values is accepted here, unlike Minecraft, which
	 * throws.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		getValue(property);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return owner.getStateDefinition().getState(changed);
	}
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) { return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult); }
	public BlockState updateShape(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return owner.updateShape(this, direction, neighbor, level, pos, neighborPos); }
	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { owner.onPlace(this, level, pos, oldState, movedByPiston); }
	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { owner.onRemove(this, level, pos, newState, movedByPiston); }
}
