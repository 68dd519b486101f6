// Stand-in for JEI, not its code.
package mezz.jei.api.gui.ingredient;
import java.util.List;
import mezz.jei.api.gui.builder.*;
import net.minecraft.world.item.ItemStack;
public interface ICraftingGridHelper {
	List<IRecipeSlotBuilder> createAndSetInputs(IRecipeLayoutBuilder a, List<List<ItemStack>> b, int c, int d);
	IRecipeSlotBuilder createAndSetOutputs(IRecipeLayoutBuilder a, List<ItemStack> b);
	int getCraftingIndex(int a, int b, int c);
}
