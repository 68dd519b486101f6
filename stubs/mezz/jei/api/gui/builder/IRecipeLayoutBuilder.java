// Stand-in for JEI, not its code.
package mezz.jei.api.gui.builder;
public interface IRecipeLayoutBuilder {
	IRecipeSlotBuilder addInputSlot(int x, int y);
	IRecipeSlotBuilder addOutputSlot(int x, int y);
	void createFocusLink(IRecipeSlotBuilder... slots);
	void setShapeless();
}
