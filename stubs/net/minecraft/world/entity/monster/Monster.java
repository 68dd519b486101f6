// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.monster;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public abstract class Monster extends Mob {
	protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
	public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		// Only rules out peaceful here; the game also requires darkness and the usual mob spawn
		// rules.
		return level.getDifficulty() != Difficulty.PEACEFUL;
	}
}
