/*
 * Snapshot of which limbs and skin a player has and how each cyberlimb should look, built from the
 * player's cyberware data for renderers such as CyberlimbLayer. of reads limb and skin presence
 * with hasEssential and works out each limb's look from the installed cyberlimb item and its
 * quality. isModified reports whether anything differs from an unaltered body.
 */
package ixvorio.cyberware.client.render;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.SidedLimb;
import ixvorio.cyberware.common.registry.CyberwareItems;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record PlayerCyberwareState(
        boolean hasLeftArm,
        boolean hasRightArm,
        boolean hasLeftLeg,
        boolean hasRightLeg,
        LimbLook leftArm,
        LimbLook rightArm,
        LimbLook leftLeg,
        LimbLook rightLeg,
        boolean hasSkin
) {
    public enum LimbLook {
        NORMAL,
        ROBOT,
        RUSTY,
    }
    
    @Nullable
    public static PlayerCyberwareState of(Player player) {
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        // Returns null when the player has no cyberware data, so callers must check before use.
        if (data == null) {
            return null;
        }
        // Installed synthetic skin makes every limb look NORMAL, which hides all cyberlimb
        // textures.
        boolean syntheticSkin = data.isCyberwareInstalled(CyberwareItems.SYNTHETIC_SKIN.get());

        return new PlayerCyberwareState(
                data.hasEssential(BodyRegion.ARM, SidedLimb.Side.LEFT),
                data.hasEssential(BodyRegion.ARM, SidedLimb.Side.RIGHT),
                data.hasEssential(BodyRegion.LEG, SidedLimb.Side.LEFT),
                data.hasEssential(BodyRegion.LEG, SidedLimb.Side.RIGHT),
                look(data, CyberwareItems.CYBERARM_LEFT.get(), syntheticSkin),
                look(data, CyberwareItems.CYBERARM_RIGHT.get(), syntheticSkin),
                look(data, CyberwareItems.CYBERLEG_LEFT.get(), syntheticSkin),
                look(data, CyberwareItems.CYBERLEG_RIGHT.get(), syntheticSkin),
                data.hasEssential(BodyRegion.SKIN)
        );
    }
    
    private static LimbLook look(CyberwareUserData data, Item limb, boolean syntheticSkin) {
        ItemStack cyberlimb = data.getCyberware(limb);
        if (cyberlimb.isEmpty() || syntheticSkin) {
            return LimbLook.NORMAL;
        }
        // Only the scavenged quality gives RUSTY; any other quality gives ROBOT.
        return CyberwareAPI.getCyberware(cyberlimb).getQuality(cyberlimb) == CyberwareAPI.QUALITY_SCAVENGED
                ? LimbLook.RUSTY
                : LimbLook.ROBOT;
    }
    
    public boolean hasNoLegs() {
        return !hasLeftLeg && !hasRightLeg;
    }
    
    /**
     * A missing limb, missing skin, or any non-NORMAL look counts. Only all four limbs and skin
     * present with every look NORMAL returns false, and CyberlimbLayer then draws nothing.
     */
    public boolean isModified() {
        return !hasLeftArm ||
               !hasRightArm ||
               !hasLeftLeg ||
               !hasRightLeg ||
               !hasSkin ||
               leftArm != LimbLook.NORMAL ||
               rightArm != LimbLook.NORMAL ||
               leftLeg != LimbLook.NORMAL ||
               rightLeg != LimbLook.NORMAL;
    }
}
