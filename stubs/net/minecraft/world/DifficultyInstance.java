// Stand-in for Minecraft, not its code.
package net.minecraft.world;
public class DifficultyInstance {
	private final Difficulty base;
	public DifficultyInstance(Difficulty base) {
		this.base = base;
	}
	public Difficulty getDifficulty() {
		return base;
	}
}
