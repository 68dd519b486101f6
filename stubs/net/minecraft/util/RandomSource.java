// Stand-in for Minecraft, not its code.
package net.minecraft.util;
import java.util.Random;
import java.util.random.RandomGenerator;
public interface RandomSource extends RandomGenerator {
	static RandomSource create() { return new Random()::nextLong; }
	static RandomSource create(long seed) { return new Random(seed)::nextLong; }
}
