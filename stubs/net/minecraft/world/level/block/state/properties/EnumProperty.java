// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state.properties;
import java.util.List;
import net.minecraft.util.StringRepresentable;
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	protected EnumProperty(String name, List<T> values) { super(name, values); }
	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) { return new EnumProperty<>(name, List.of(clazz.getEnumConstants())); }
}
