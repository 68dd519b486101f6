// Stand-in for JEI, not its code.
package mezz.jei.api.gui.builder;
public interface IRecipeLayoutBuilder {
	IRecipeSlotBuilder addInputSlot(int a, int b);
	IRecipeSlotBuilder addOutputSlot(int a, int b);
	void createFocusLink(IRecipeSlotBuilder... a);
	void setShapeless();
}
