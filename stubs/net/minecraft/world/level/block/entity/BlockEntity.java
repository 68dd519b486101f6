// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentHolder;
public abstract class BlockEntity extends AttachmentHolder {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	protected Level level;
	protected boolean remove;
	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		worldPosition = pos;
		blockState = state;
	}
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState blockState) { this.blockState = blockState; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public void onLoad() {}
	/**
	 * Does nothing here, unlike Minecraft, which marks the chunk as needing a save and updates
	 * neighbouring comparators.
	 */
	public void setChanged() {}
	public boolean isRemoved() { return remove; }
	public void setRemoved() { remove = true; }
	public void clearRemoved() { remove = false; }
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
	public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		return tag;
	}
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
	public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
	public final void applyComponentsFromItemStack(ItemStack stack) { applyImplicitComponents(stack::getOrDefault); }
	protected void applyImplicitComponents(DataComponentInput input) {}
	public interface DataComponentInput {
		<T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue);
	}
}
