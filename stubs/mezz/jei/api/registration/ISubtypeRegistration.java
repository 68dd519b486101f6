// Stand-in for JEI, not its code.
package mezz.jei.api.registration;
import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import net.minecraft.world.item.*;
public interface ISubtypeRegistration {
	void registerSubtypeInterpreter(Item a, ISubtypeInterpreter<ItemStack> b);
}
