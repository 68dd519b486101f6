// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.capabilities;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
public class RegisterCapabilitiesEvent extends Event {
	@SuppressWarnings("unchecked")
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
			ICapabilityProvider<? super BE, C, T> provider) {
		capability.byBlockEntity.put(type, (be, context) -> ((ICapabilityProvider<BE, C, T>) provider).getCapability((BE) be, context));
	}
	public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
		for (Block block : blocks) {
			// A later provider for the same block replaces the earlier one; NeoForge keeps all.
			capability.byBlock.put(block, provider);
		}
	}
}
