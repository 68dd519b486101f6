/*
 * Renders the cyber zombie with the vanilla zombie body and armor models, picking a brute or
 * regular skin for each entity and drawing a second, glowing pass on top. The constructor bakes
 * the three zombie model layers and attaches the highlight layer. That layer redraws the parent
 * model in the pose already set for the frame, so the glow texture lines up with the body. The
 * base texture and the highlight both choose between their brute and regular variants from
 * isBrute.
 */
package ixvorio.cyberware.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.entity.CyberZombie;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class CyberZombieRenderer extends AbstractZombieRenderer<CyberZombie, ZombieModel<CyberZombie>> {
    /**
     * The four textures form two pairs, base and highlight. A highlight is drawn with the same
     * model UVs as its base, so each must share its base texture's layout.
     */
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/entity/cyberzombie.png");
    private static final ResourceLocation HIGHLIGHT = CyberwareAPI.id("textures/entity/cyberzombie_highlight.png");
    private static final ResourceLocation BRUTE_TEXTURE = CyberwareAPI.id("textures/entity/cyberzombie_brute.png");
    private static final ResourceLocation BRUTE_HIGHLIGHT = CyberwareAPI.id("textures/entity/cyberzombie_brute_highlight.png");
    
    public CyberZombieRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)),
                new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE_INNER_ARMOR)),
                new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE_OUTER_ARMOR))
        );
        this.addLayer(new HighlightLayer(this));
    }
    
    @Override
    public ResourceLocation getTextureLocation(Zombie entity) {
        // The parent renderer types the parameter as Zombie, so the pattern check guards the cast.
        // Anything that is not a brute CyberZombie falls through to the regular texture.
        if (entity instanceof CyberZombie cyber && cyber.isBrute()) {
            return BRUTE_TEXTURE;
        }
        return TEXTURE;
    }
    
    /**
     * Draws the highlight texture over the already posed parent model with the eyes render type,
     * so the marked areas are not darkened by world lighting.
     */
    private static class HighlightLayer extends RenderLayer<CyberZombie, ZombieModel<CyberZombie>> {
        private HighlightLayer(RenderLayerParent<CyberZombie, ZombieModel<CyberZombie>> parent) {
            super(parent);
        }
        
        @Override
        public void render(
                PoseStack poseStack,
                MultiBufferSource buffers,
                int packedLight,
                CyberZombie zombie,
                float limbSwing,
                float limbSwingAmount,
                float partialTick,
                float ageInTicks,
                float netHeadYaw,
                float headPitch
        ) {
            // An invisible zombie gets no glow pass; otherwise the highlight would show with no
            // body under it.
            if (zombie.isInvisible()) {
                return;
            }
            ResourceLocation texture = zombie.isBrute() ? BRUTE_HIGHLIGHT : HIGHLIGHT;
            // A constant light value is passed instead of packedLight, so the light level at the
            // zombie's position has no effect on this pass.
            this.getParentModel().renderToBuffer(poseStack, buffers.getBuffer(RenderType.eyes(texture)), 0xF00000, OverlayTexture.NO_OVERLAY);
        }
    }
}
