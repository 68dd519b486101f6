// Stand-in for Minecraft, not its code.
package net.minecraft.network;
import io.netty.buffer.*;
import net.minecraft.core.BlockPos;
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}
	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}
	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte current;
		do {
			current = readByte();
			value |= (current & 0x7F) << shift;
			shift += 7;
		} while ((current & 0x80) != 0);
		return value;
	}
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		writeInt(pos.getX());
		writeInt(pos.getY());
		writeInt(pos.getZ());
		return this;
	}
	public BlockPos readBlockPos() {
		return new BlockPos(readInt(), readInt(), readInt());
	}
	public FriendlyByteBuf writeEnum(Enum<?> value) {
		return writeVarInt(value.ordinal());
	}
	public <T extends Enum<T>> T readEnum(Class<T> type) {
		return type.getEnumConstants()[readVarInt()];
	}
}
