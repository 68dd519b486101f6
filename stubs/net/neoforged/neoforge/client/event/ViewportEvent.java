// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.world.level.material.FogType;
import net.neoforged.bus.api.*;
public abstract class ViewportEvent extends Event {
	public static class RenderFog extends ViewportEvent implements ICancellableEvent {
		private final FogType type;
		private float far;
		public RenderFog(FogType type, float far) {
			this.type = type;
			this.far = far;
		}
		public FogType getType() { return type; }
		/**
		 * The empty body drops the near distance; NeoForge stores it.
		 */
		public void setNearPlaneDistance(float a) {}
		public float getFarPlaneDistance() { return far; }
		public void setFarPlaneDistance(float a) { far = a; }
	}
	public static class ComputeFov extends ViewportEvent {
		private final boolean configured;
		private double fov;
		public ComputeFov(double fov, boolean configured) {
			this.fov = fov;
			this.configured = configured;
		}
		public double getFOV() { return fov; }
		public void setFOV(double a) { fov = a; }
		public boolean usedConfiguredFov() { return configured; }
	}
}
