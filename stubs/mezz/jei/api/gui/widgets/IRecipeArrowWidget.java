// Stand-in for JEI, not its code.
package mezz.jei.api.gui.widgets;
import java.util.List;
import net.minecraft.network.chat.Component;
public interface IRecipeArrowWidget {
	IRecipeArrowWidget setPosition(int a, int b);
	IRecipeArrowWidget setTooltip(Component... a);
	IRecipeArrowWidget setTooltip(List<Component> a);
}
