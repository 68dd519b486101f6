// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state.properties;
import java.util.List;
import net.minecraft.core.Direction;
public class DirectionProperty extends EnumProperty<Direction> {
	private DirectionProperty(String name, Direction... values) { super(name, List.of(values)); }
	public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, values); }
}
