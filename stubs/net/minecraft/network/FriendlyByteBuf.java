// Stand-in for Minecraft, not its code.
package net.minecraft.network;
import io.netty.buffer.*;
import net.minecraft.core.BlockPos;
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }
	/**
	 * Always four bytes; Minecraft's VarInt takes one to five.
	 */
	public FriendlyByteBuf writeVarInt(int value) {
		writeInt(value);
		return this;
	}
	public int readVarInt() { return readInt(); }
	public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeVarInt(pos.getX()).writeVarInt(pos.getY()).writeVarInt(pos.getZ()); }
	public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
	public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }
	public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readInt()]; }
}
