// Stand-in for Minecraft, not its code.
package net.minecraft.world.food;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
// Exhaustion eats saturation, then food; a full bar heals and an empty one starves every 80 ticks.
public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;
	private int tickTimer;
	public int getFoodLevel() {
		return foodLevel;
	}
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
	public float getSaturationLevel() {
		return saturationLevel;
	}
	public void setSaturation(float saturationLevel) {
		this.saturationLevel = saturationLevel;
	}
	public void eat(int nutrition, float saturation) {
		foodLevel = Math.clamp(nutrition + foodLevel, 0, 20);
		saturationLevel = Math.clamp(saturation + saturationLevel, 0, foodLevel);
	}
	public boolean needsFood() {
		return foodLevel < 20;
	}
	public void addExhaustion(float exhaustion) {
		exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
	}
	public void tick(Player player) {
		Difficulty difficulty = player.level().getDifficulty();
		if (exhaustionLevel > 4.0F) {
			exhaustionLevel -= 4.0F;
			if (saturationLevel > 0) {
				saturationLevel = Math.max(saturationLevel - 1.0F, 0);
			} else if (difficulty != Difficulty.PEACEFUL) {
				foodLevel = Math.max(foodLevel - 1, 0);
			}
		}
		if (foodLevel >= 18 && player.getHealth() < player.getMaxHealth()) {
			if (++tickTimer >= 80) {
				player.heal(1.0F);
				addExhaustion(6.0F);
				tickTimer = 0;
			}
		} else if (foodLevel <= 0) {
			if (++tickTimer >= 80) {
				if (player.getHealth() > 10.0F || difficulty == Difficulty.HARD || player.getHealth() > 1.0F && difficulty == Difficulty.NORMAL) {
					player.hurt(player.damageSources().starve(), 1.0F);
				}
				tickTimer = 0;
			}
		} else {
			tickTimer = 0;
		}
	}
}
