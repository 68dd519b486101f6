// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.*;
public abstract class PlayLevelSoundEvent extends Event implements ICancellableEvent {
	private Holder<SoundEvent> sound;
	private float newPitch;
	protected PlayLevelSoundEvent(Holder<SoundEvent> sound, float pitch) {
		this.sound = sound;
		this.newPitch = pitch;
	}
	public Holder<SoundEvent> getSound() { return sound; }
	public void setSound(Holder<SoundEvent> sound) { this.sound = sound; }
	public float getNewPitch() { return newPitch; }
	public void setNewPitch(float pitch) { this.newPitch = pitch; }
	public static class AtPosition extends PlayLevelSoundEvent {
		private final Vec3 position;
		public AtPosition(Vec3 position, Holder<SoundEvent> sound, float pitch) {
			super(sound, pitch);
			this.position = position;
		}
		public Vec3 getPosition() { return position; }
	}
}
