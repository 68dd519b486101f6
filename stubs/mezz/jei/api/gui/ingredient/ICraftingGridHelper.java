// Stand-in for JEI, not its code.
package mezz.jei.api.gui.ingredient;
import java.util.List;
import mezz.jei.api.gui.builder.*;
import net.minecraft.world.item.ItemStack;
public interface ICraftingGridHelper {
	List<IRecipeSlotBuilder> createAndSetInputs(IRecipeLayoutBuilder builder, List<List<ItemStack>> inputs, int width, int height);
	IRecipeSlotBuilder createAndSetOutputs(IRecipeLayoutBuilder builder, List<ItemStack> outputs);
	int getCraftingIndex(int i, int width, int height);
}
