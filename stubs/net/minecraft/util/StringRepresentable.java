// Stand-in for Minecraft, not its code.
package net.minecraft.util;
import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.function.Supplier;
public interface StringRepresentable {
	String getSerializedName();
	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
		// An unknown name throws here, while the real codec reports a decode error.
		return name -> Arrays.stream(values.get()).filter(value -> value.getSerializedName().equals(name)).findFirst().orElseThrow();
	}
}
