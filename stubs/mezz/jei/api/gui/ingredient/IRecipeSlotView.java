// Stand-in for JEI, not its code.
package mezz.jei.api.gui.ingredient;
public interface IRecipeSlotView {
}
