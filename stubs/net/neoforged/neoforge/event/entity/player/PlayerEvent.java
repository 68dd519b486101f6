// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
public abstract class PlayerEvent extends LivingEvent {
	protected PlayerEvent(Player player) { super(player); }
	@Override
	public Player getEntity() { return (Player) super.getEntity(); }
	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) { super(player); }
	}
	public static class PlayerRespawnEvent extends PlayerEvent {
		/**
		 * endConquered is ignored here, unlike NeoForge, whose respawn event reports it through
		 * isEndConquered.
		 */
		public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); }
	}
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		public PlayerChangedDimensionEvent(Player player) { super(player); }
	}
	public static class Clone extends PlayerEvent {
		private final Player original;
		private final boolean wasDeath;
		public Clone(Player player, Player original, boolean wasDeath) {
			super(player);
			this.original = original;
			this.wasDeath = wasDeath;
		}
		public Player getOriginal() { return original; }
		public boolean isWasDeath() { return wasDeath; }
	}
	public static class StartTracking extends PlayerEvent {
		private final Entity target;
		public StartTracking(Player player, Entity target) {
			super(player);
			this.target = target;
		}
		public Entity getTarget() { return target; }
	}
	public static class BreakSpeed extends PlayerEvent implements ICancellableEvent {
		private float newSpeed;
		/**
		 * The block state and position are dropped, while NeoForge's BreakSpeed keeps them for
		 * getState and getPosition.
		 */
		public BreakSpeed(Player player, BlockState state, float original, BlockPos pos) {
			super(player);
			this.newSpeed = original;
		}
		public float getNewSpeed() { return newSpeed; }
		public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
	}
}
