// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.bus.api.*;
public class RenderArmEvent extends Event implements ICancellableEvent {
	private final PoseStack p;
	private final MultiBufferSource b;
	private final int l;
	private final AbstractClientPlayer e;
	private final HumanoidArm a;
	public RenderArmEvent(PoseStack p, MultiBufferSource b, int l, AbstractClientPlayer e, HumanoidArm a) {
		this.p = p;
		this.b = b;
		this.l = l;
		this.e = e;
		this.a = a;
	}
	public PoseStack getPoseStack() { return p; }
	public MultiBufferSource getMultiBufferSource() { return b; }
	public int getPackedLight() { return l; }
	public AbstractClientPlayer getPlayer() { return e; }
	public HumanoidArm getArm() { return a; }
}
