// Stand-in for JEI, not its code.
package mezz.jei.api.gui.widgets;
public interface IRecipeExtrasBuilder {
	IRecipeArrowWidget addRecipeArrowWidget();
	IRecipeArrowWidget addAnimatedRecipeArrowWidget(int a);
}
