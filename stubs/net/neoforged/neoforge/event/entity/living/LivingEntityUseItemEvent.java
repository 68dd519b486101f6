// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;
public abstract class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	private int duration;
	protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
		this.duration = duration;
	}
	public ItemStack getItem() { return item; }
	public int getDuration() { return duration; }
	public void setDuration(int duration) { this.duration = duration; }
	public static class Tick extends LivingEntityUseItemEvent implements ICancellableEvent {
		public Tick(LivingEntity entity, ItemStack item, int duration) { super(entity, item, duration); }
	}
}
