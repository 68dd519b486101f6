// Stand-in for Minecraft, not its code.
package net.minecraft.client.multiplayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
	public ClientLevel() { super(true); }
	public void tick() {
		gameTime++;
		tickBlockEntities();
		for (Entity entity : getAllEntities()) if (!entity.isRemoved()) entity.tick();
	}
}
