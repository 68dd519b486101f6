// Stand-in for Minecraft, not its code.
package net.minecraft.util;
import java.util.Random;
import java.util.random.RandomGenerator;
public interface RandomSource extends RandomGenerator {
	static RandomSource create() {
		return create(System.nanoTime());
	}
	static RandomSource create(long seed) {
		Random random = new Random(seed);
		return random::nextLong;
	}
}
