// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
// A block with its property values; the behaviour calls go to the block.
public class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}
	public Block getBlock() {
		return owner;
	}
	public boolean is(Block block) {
		return owner == block;
	}
	public boolean is(TagKey<Block> tag) {
		return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag);
	}
	public boolean isAir() {
		return owner == Blocks.AIR;
	}
	// Only air gives way to a placed block here.
	public boolean canBeReplaced(BlockPlaceContext context) {
		return isAir();
	}
	public boolean hasBlockEntity() {
		return owner instanceof EntityBlock;
	}
	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null) {
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		}
		return (T) value;
	}
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		}
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return owner.getStateDefinition().getState(changed);
	}
	public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
		List<T> possible = property.getPossibleValues();
		return setValue(property, possible.get((possible.indexOf(getValue(property)) + 1) % possible.size()));
	}
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
		return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
	}
	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
	}
	public VoxelShape getShape(BlockGetter level, BlockPos pos) {
		return owner.getShape(this, level, pos, CollisionContext.empty());
	}
	public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return owner.updateShape(this, direction, neighborState, level, pos, neighborPos);
	}
	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		owner.onPlace(this, level, pos, oldState, movedByPiston);
	}
	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		owner.onRemove(this, level, pos, newState, movedByPiston);
	}
	@Override
	public String toString() {
		return owner + values.toString();
	}
}
