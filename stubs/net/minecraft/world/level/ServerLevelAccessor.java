// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();
	Difficulty getDifficulty();
}
