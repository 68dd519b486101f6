// Stand-in for JEI, not its code.
package mezz.jei.api.helpers;
public interface IJeiHelpers {
	IGuiHelper getGuiHelper();
}
