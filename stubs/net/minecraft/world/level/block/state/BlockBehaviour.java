// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected static <B extends Block> RecordCodecBuilder<B, Properties> propertiesCodec() { return new RecordCodecBuilder<>(MapCodec.unit(Properties.of())); }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
	protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.block(); }
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
	}
	public static class Properties {
		public static Properties of() { return new Properties(); }
		/**
		 * These three setters ignore their arguments here, unlike Minecraft, which stores the
		 * values in the properties.
		 */
		public Properties strength(float strength) { return this; }
		public Properties sound(SoundType soundType) { return this; }
		public Properties noOcclusion() { return this; }
	}
}
