// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
public class AttackEntityEvent extends PlayerEvent implements ICancellableEvent {
	/**
	 * Drops target; NeoForge exposes getTarget.
	 */
	public AttackEntityEvent(Player player, Entity target) { super(player); }
}
