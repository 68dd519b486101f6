/*
 * Declares the mod's baked model layers and builds the geometry for each one. register hands every
 * location to its builder method during the layer-definition registration event. Renderers then
 * bake the layers by location, as EngineeringTableRenderer does with ENGINEERING_PRESS. Each
 * builder returns a LayerDefinition whose texture size has to match the texture its renderer
 * binds, or the UVs will be scaled wrong.
 */
package ixvorio.cyberware.client.render;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public final class CyberwareModelLayers {
    public static final ModelLayerLocation SKIN_BOX = layer("skin_box");
    public static final ModelLayerLocation SURGERY_CHAMBER_DOOR = layer("surgery_chamber_door");
    public static final ModelLayerLocation ENGINEERING_PRESS = layer("engineering_press");
    public static final ModelLayerLocation SCANNER = layer("scanner");
    public static final ModelLayerLocation RADIO_TOWER = layer("radio_tower");
    public static final ModelLayerLocation RADIO_TOWER_BASE = layer("radio_tower_base");
    public static final ModelLayerLocation CLAWS = layer("claws");
    public static final ModelLayerLocation TRENCH_COAT = layer("trench_coat");
    
    // tilt of the radio tower legs, in degrees
    private static final float TOWER_ANGLE = 173.8f;
    
    private CyberwareModelLayers() {
    }
    
    /**
     * Every layer uses the layer name "main", so the resource id alone tells them apart.
     */
    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(CyberwareAPI.id(name), "main");
    }
    
    /**
     * Has to run inside the RegisterLayerDefinitions event. A location left out here has no
     * definition to bake when a renderer asks for it.
     */
    public static void register(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(SKIN_BOX, CyberwareModelLayers::skinBox);
        event.registerLayerDefinition(SURGERY_CHAMBER_DOOR, CyberwareModelLayers::surgeryChamberDoor);
        event.registerLayerDefinition(ENGINEERING_PRESS, CyberwareModelLayers::engineeringPress);
        event.registerLayerDefinition(SCANNER, CyberwareModelLayers::scanner);
        event.registerLayerDefinition(RADIO_TOWER, CyberwareModelLayers::radioTower);
        event.registerLayerDefinition(RADIO_TOWER_BASE, CyberwareModelLayers::radioTowerBase);
        event.registerLayerDefinition(CLAWS, CyberwareModelLayers::claws);
        event.registerLayerDefinition(TRENCH_COAT, CyberwareModelLayers::trenchCoat);
    }
    
    private static LayerDefinition skinBox() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // A single 12×9×12 box centred on the origin, spanning -6..6 on X and Z and -4.5..4.5 on
        // Y. Its unwrapped UVs need 2×(12+12)=48 by 12+9=21 texels, which gives the 48×21 texture
        // size.
        root.addOrReplaceChild("box",
                CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -4.5F, -6.0F, 12.0F, 9.0F, 12.0F),
                PartPose.ZERO
        );

        return LayerDefinition.create(mesh, 48, 21);
    }
    
    private static LayerDefinition surgeryChamberDoor() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Two 6-wide halves that meet at x=0, with left spanning 0..6 and right -6..0, so each can
        // be posed on its own. Both read the same texels at 0,0, and the 14×29 size is 2×(6+1) by
        // 1+28.
        root.addOrReplaceChild("left",
                CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, -22.0F, -1.0F, 6.0F, 28.0F, 1.0F),
                PartPose.ZERO
        );
        root.addOrReplaceChild("right",
                CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -22.0F, -1.0F, 6.0F, 28.0F, 1.0F),
                PartPose.ZERO
        );
        
        return LayerDefinition.create(mesh, 14, 29);
    }
    
    private static LayerDefinition engineeringPress() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The bar is a child of the head, so rendering or moving the head carries the bar with it;
        // EngineeringTableRenderer bakes only "head" for this reason. The head's UVs take
        // 2×(6+6)=24 by 6+2=8, and the bar starts at v=8 with 2+7=9 rows, giving 24×17.
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -2.0F, -3.0F, 6.0F, 2.0F, 6.0F),
                PartPose.ZERO
        );
        head.addOrReplaceChild("bar",
                CubeListBuilder.create().texOffs(0, 8).addBox(-1.0F, -0.0F, -1.0F, 2.0F, 7.0F, 2.0F),
                PartPose.ZERO
        );
        
        return LayerDefinition.create(mesh, 24, 17);
    }
    
    private static LayerDefinition scanner() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // bar2 hangs under bar, so a transform on bar moves both, and both share texels at 0,0.
        // The 34×10 size is the bar's 2×(16+1)=34 width plus the scanner's 3+5=8 rows below v=2.
        PartDefinition bar = root.addOrReplaceChild("bar",
                CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, 7.0F, -7.0F, 16.0F, 1.0F, 1.0F),
                PartPose.ZERO
        );
        bar.addOrReplaceChild("bar2",
                CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, 5.0F, -7.0F, 16.0F, 1.0F, 1.0F),
                PartPose.ZERO
        );
        root.addOrReplaceChild("scanner",
                CubeListBuilder.create().texOffs(0, 2).addBox(-7.0F, 2.0F, -8.0F, 3.0F, 5.0F, 3.0F),
                PartPose.ZERO
        );
        root.addOrReplaceChild("beam",
                CubeListBuilder.create().texOffs(12, 2).addBox(-6.0F, -8.0F+6.0F, -7.0F, 1.0F, 4.0F, 1.0F),
                PartPose.ZERO
        );
        
        return LayerDefinition.create(mesh, 34, 10);
    }
    
    private static LayerDefinition radioTower() {
        MeshDefinition def = new MeshDefinition();
        PartDefinition part = def.getRoot();
        // Rotating 173.8° about X is 6.2° short of a half turn. Each leg, which extends 163 units
        // along +Y from y=8, is flipped and leans 6.2° off the flipped axis.
        float rot = (float) Math.toRadians(TOWER_ANGLE);
        // The four Y rotations send the legs toward the four diagonal corners, so they form a
        // square pyramid.
        float[] angles = new float[]{ 45f, 135f, -45f, -135f };
        for (int i = 0; i < angles.length; i++) {
            part.addOrReplaceChild("bar" + i,
                    CubeListBuilder.create().texOffs(0, 0).addBox(-3f / 2f, 8, -2f, 3f, 163f, 3f),
                    PartPose.rotation(rot, (float) Math.toRadians(angles[i]), 0f)
            );
        }
        // p is the leg's vertical share, about 0.994, and p2 its horizontal share, about 0.108;
        // the crossbar levels are placed along the legs with these.
        float p = (float) -Math.cos(Math.toRadians(TOWER_ANGLE));
        float p2 = (float) Math.sin(Math.toRadians(TOWER_ANGLE));
        float off = 25f;
        float size = 10f + off;
        float offAdd = (float) (Math.PI / 4.0);
        // Six crossbar rings. size runs 35, 60, 85, 110, 135, 160. For the first ring, iX =
        // ceil(0.3 − 0.108×35×0.785) = ceil(−2.67) = −2, so the bar is 4 long. Also iZ ≈ −4.19 and
        // iY ≈ −34.8.
        for (int i = 0; i < 6; i++) {
            float iX = (float) Math.ceil(.3f + -p2 * (size * offAdd));
            float iZ = -1.6f + -p2 * (size * (offAdd - .1f));
            float iY = -(p * size);
            
            // _0 and _1 run along X at z=iZ and at its mirror −iZ−2, which accounts for the 2-unit
            // thickness. _2 and _3 swap the X and Z roles, which closes each ring into a square.
            part.addOrReplaceChild("crossbar" + i + "_0",
                    CubeListBuilder.create().texOffs(12, 0).addBox(iX, iY, iZ, (int) -iX * 2, 2.0f, 2.0f),
                    PartPose.ZERO
            );
            part.addOrReplaceChild("crossbar" + i + "_1",
                    CubeListBuilder.create().texOffs(12, 0).addBox(iX, iY, -iZ - (2.0f), (int) -iX * 2, 2.0f, 2.0f),
                    PartPose.ZERO
            );
            part.addOrReplaceChild("crossbar" + i + "_2",
                    CubeListBuilder.create().texOffs(12, 0).addBox(iZ, iY, iX, 2.0f, 2.0f, (int) -iX * 2),
                    PartPose.ZERO
            );
            part.addOrReplaceChild("crossbar" + i + "_3",
                    CubeListBuilder.create().texOffs(12, 0).addBox(-iZ - (2.0f), iY, iX, 2.0f, 2.0f, (int) -iX * 2),
                    PartPose.ZERO
            );
            
            size += off;
        }
        // All legs and crossbars read from the top-left of a 128×256 texture; legs at 0,0 and
        // crossbars at 12,0.
        return LayerDefinition.create(def, 128, 256);
    }
    
    private static LayerDefinition radioTowerBase() {
        MeshDefinition def = new MeshDefinition();
        PartDefinition part = def.getRoot();
        // A 48×4×48 slab centred on X and Z at y −168..−164. Its UVs need 2×(48+48)=192 by
        // 48+4=52, which fits inside 256×64.
        part.addOrReplaceChild("base", CubeListBuilder.create().texOffs(0, 0).addBox(-24f, -168f, -24f, 48f, 4f, 48f), PartPose.ZERO);
        return LayerDefinition.create(def, 256, 64);
    }
    
    private static LayerDefinition claws() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // claw2 and claw3 are children with a zero pose, so they inherit claw1's (−5, 2, 0)
        // offset. The result is three 1×1×7 blades spaced 1.5 apart in Z, at −1.8, −0.3 and 1.2.
        PartDefinition clawBase = root.addOrReplaceChild(
                "claw1",
                CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, 10F, -1.8F, 1F, 7F, 1F),
                PartPose.offset(-5F, 2F, 0F)
        );
        clawBase.addOrReplaceChild("claw2", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, 10F, -0.3F, 1F, 7F, 1F), PartPose.ZERO);
        clawBase.addOrReplaceChild("claw3", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, 10F, 1.2F, 1F, 7F, 1F), PartPose.ZERO);
        
        return LayerDefinition.create(mesh, 64, 64);
    }
    
    private static LayerDefinition trenchCoat() {
        // Inflating by 0.51 instead of 0.5 puts the coat's surface just outside any part inflated
        // by exactly 0.5.
        CubeDeformation cubeDeformation = new CubeDeformation(0.5f + 0.01f);
        // createMesh supplies the standard humanoid parts. "bottom" is added as an extra skirt
        // offset to y=12, so it covers y 12..24, the leg region.
        MeshDefinition mesh = HumanoidModel.createMesh(cubeDeformation, 0.0F);
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild(
                "bottom",
                CubeListBuilder.create().texOffs(16, 0).addBox(-4f, 0f, -1.7f, 8f, 12f, 4f, cubeDeformation),
                PartPose.offset(0f, 12f, 0f)
        );
        
        return LayerDefinition.create(mesh, 64, 32);
    }
}
