// Stand-in for JEI, not its code.
package mezz.jei.api.recipe;
public interface IFocusGroup {
}
