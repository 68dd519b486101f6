// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
public final class BlockCapability<T, C> {
	final Map<Block, IBlockCapabilityProvider<T, C>> blockProviders = new HashMap<>();
	final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> blockEntityProviders = new HashMap<>();
	@Nullable
	public T getCapability(Level level, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, C context) {
		IBlockCapabilityProvider<T, C> provider = blockProviders.get(state.getBlock());
		if (provider != null) {
			return provider.getCapability(level, pos, state, blockEntity, context);
		}
		if (blockEntity != null) {
			ICapabilityProvider<BlockEntity, C, T> beProvider = blockEntityProviders.get(blockEntity.getType());
			if (beProvider != null) {
				return beProvider.getCapability(blockEntity, context);
			}
		}
		return null;
	}
}
