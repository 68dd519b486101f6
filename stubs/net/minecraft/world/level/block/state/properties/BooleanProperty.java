// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state.properties;
import java.util.List;
public class BooleanProperty extends Property<Boolean> {
	private BooleanProperty(String name) { super(name, List.of(true, false)); }
	public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
