// Stand-in for JEI, not its code.
package mezz.jei.api.gui.ingredient;
import mezz.jei.api.gui.builder.ITooltipBuilder;
public interface IRecipeSlotRichTooltipCallback {
	void onRichTooltip(IRecipeSlotView a, ITooltipBuilder b);
}
