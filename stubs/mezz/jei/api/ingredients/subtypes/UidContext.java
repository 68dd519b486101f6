// Stand-in for JEI, not its code.
package mezz.jei.api.ingredients.subtypes;
public enum UidContext {}
