// Stand-in for JEI, not its code.
package mezz.jei.api.ingredients.subtypes;
import javax.annotation.Nullable;
public interface ISubtypeInterpreter<T> {
	@Nullable
	Object getSubtypeData(T ingredient, UidContext context);
	@Deprecated
	String getLegacyStringSubtypeInfo(T ingredient, UidContext context);
}
