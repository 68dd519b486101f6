// Stand-in for JEI, not its code.
package mezz.jei.api.gui.drawable;
public interface IDrawable {
}
