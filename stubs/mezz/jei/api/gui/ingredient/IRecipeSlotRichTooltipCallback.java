// Stand-in for JEI, not its code.
package mezz.jei.api.gui.ingredient;
import mezz.jei.api.gui.builder.ITooltipBuilder;
@FunctionalInterface
public interface IRecipeSlotRichTooltipCallback {
	void onRichTooltip(IRecipeSlotView recipeSlotView, ITooltipBuilder tooltip);
}
