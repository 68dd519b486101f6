// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.world.level.material.FogType;
import net.neoforged.bus.api.*;
public abstract class ViewportEvent extends Event {
	public static class RenderFog extends ViewportEvent implements ICancellableEvent {
		private final FogType type;
		private float nearPlaneDistance;
		private float farPlaneDistance;
		public RenderFog(FogType type, float nearPlaneDistance, float farPlaneDistance) {
			this.type = type;
			this.nearPlaneDistance = nearPlaneDistance;
			this.farPlaneDistance = farPlaneDistance;
		}
		public FogType getType() {
			return type;
		}
		public float getNearPlaneDistance() {
			return nearPlaneDistance;
		}
		public void setNearPlaneDistance(float distance) {
			nearPlaneDistance = distance;
		}
		public float getFarPlaneDistance() {
			return farPlaneDistance;
		}
		public void setFarPlaneDistance(float distance) {
			farPlaneDistance = distance;
		}
	}
	public static class ComputeFov extends ViewportEvent {
		private final boolean usedConfiguredFov;
		private double fov;
		public ComputeFov(double fov, boolean usedConfiguredFov) {
			this.fov = fov;
			this.usedConfiguredFov = usedConfiguredFov;
		}
		public double getFOV() {
			return fov;
		}
		public void setFOV(double fov) {
			this.fov = fov;
		}
		public boolean usedConfiguredFov() {
			return usedConfiguredFov;
		}
	}
}
