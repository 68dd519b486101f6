// Stand-in for JEI, not its code.
package mezz.jei.api.gui.builder;
import net.minecraft.network.chat.Component;
public interface ITooltipBuilder {
	void add(Component a);
}
