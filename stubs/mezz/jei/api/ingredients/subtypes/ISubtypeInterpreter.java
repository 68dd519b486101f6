// Stand-in for JEI, not its code.
package mezz.jei.api.ingredients.subtypes;
public interface ISubtypeInterpreter<T> {
	Object getSubtypeData(T a, UidContext b);
	String getLegacyStringSubtypeInfo(T a, UidContext b);
}
