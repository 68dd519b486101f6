// Stand-in for Minecraft, not its code.
package net.minecraft.core;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
public record BlockPos(int getX, int getY, int getZ) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	/**
	 * Shares the one empty NONE codec; Minecraft's writes asLong() and reads it back through of.
	 */
	public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.unit(ZERO);
	public static BlockPos of(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
	public long asLong() { return ((long) getX & 0x3FFFFFF) << 38 | ((long) getZ & 0x3FFFFFF) << 12 | getY & 0xFFF; }
	public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
	public BlockPos relative(Direction direction) { return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ()); }
	public BlockPos above() { return above(1); }
	public BlockPos above(int distance) { return offset(0, distance, 0); }
	public BlockPos below() { return below(1); }
	public BlockPos below(int distance) { return offset(0, -distance, 0); }
	public BlockPos east() { return east(1); }
	public BlockPos east(int distance) { return offset(distance, 0, 0); }
	public BlockPos west() { return west(1); }
	public BlockPos west(int distance) { return offset(-distance, 0, 0); }
	public BlockPos north(int distance) { return offset(0, 0, -distance); }
	public BlockPos south(int distance) { return offset(0, 0, distance); }
	public BlockPos immutable() { return this; }
	public double distSqr(BlockPos other) {
		double x = getX - other.getX, y = getY - other.getY, z = getZ - other.getZ;
		return x * x + y * y + z * z;
	}
}
