// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
public final class BlockCapability<T, C> {
	final Map<Block, IBlockCapabilityProvider<T, C>> byBlock = new HashMap<>();
	final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> byBlockEntity = new HashMap<>();
	public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
		IBlockCapabilityProvider<T, C> provider = byBlock.get(state.getBlock());
		// Returns the block provider's result even when null; NeoForge tries further providers
		// until one is non-null.
		if (provider != null) {
			return provider.getCapability(level, pos, state, blockEntity, context);
		}
		var beProvider = blockEntity == null ? null : byBlockEntity.get(blockEntity.getType());
		return beProvider == null ? null : beProvider.getCapability(blockEntity, context);
	}
}
