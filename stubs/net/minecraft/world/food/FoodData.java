// Stand-in for Minecraft, not its code.
package net.minecraft.world.food;
import net.minecraft.world.entity.player.Player;
public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5;
	private float exhaustionLevel;
	public int getFoodLevel() { return foodLevel; }
	public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40); }
	/**
	 * Only spends exhaustion here; the game's tick also heals from a full food bar and does
	 * starvation damage.
	 */
	public void tick(Player player) {
		if (exhaustionLevel <= 4) return;
		exhaustionLevel -= 4;
		if (saturationLevel > 0) saturationLevel = Math.max(saturationLevel - 1, 0);
		else foodLevel = Math.max(foodLevel - 1, 0);
	}
}
