/*
 * Defines cybereye upgrades, all of which require the cybereyes. Targeting and zoom are the kinds
 * with an active ability: targeting toggles through EnableDisableHelper, and zoom steps a static,
 * client-only level. Night vision is granted by the server tick whenever the upgrade is installed
 * and the cybereyes are not blind for lack of power.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.item.EnableDisableHelper;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** An upgrade of the cybereyes; underwater vision and the hudjack act in the client code. */
public class CybereyeUpgradeItem extends CyberwareItem {
    /** Client only: the zoom level, 0 (none) to 3. */
    public static int zoomLevel = 0;

    private final Kind kind;

    public CybereyeUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        return List.of(List.of(CyberwareItems.CYBEREYES.get()));
    }

    @Override
    public boolean hasActiveAbility(ItemStack stack) {
        // Only targeting and zoom report an active ability.
        return kind == Kind.TARGETING || kind == Kind.ZOOM;
    }

    @Override
    public void useActiveAbility(Entity entity, ItemStack stack) {
        if (kind == Kind.TARGETING) {
            // The toggle runs on both sides with the stack passed in.
            EnableDisableHelper.toggle(stack);
        } else if (entity.level().isClientSide()) {
            // The level cycles 0, 1, 2, 3, 0. Only the client changes it, so the server's copy
            // stays 0.
            zoomLevel = (zoomLevel + 1) % 4;
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Blind cybereyes set sees to false, so the effect is not renewed and the last one runs
        // out within 300 ticks.
        nightVision(event.getEntity(), !CybereyesItem.isBlind(event.getEntity()) && isInstalled(event.getEntity(), CyberwareItems.NIGHT_VISION));
    }

    /** Renewed each second while the player sees in the dark (under 200 ticks left it would flicker). */
    static void nightVision(Player player, boolean sees) {
        if (sees && !player.level().isClientSide() && player.tickCount % 20 == 0) {
            // Renewing a 300-tick effect every 20 ticks keeps the remaining time between 280 and
            // 300. The effect is ambient and shows no particles.
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 300, 0, true, false));
        }
    }

    public enum Kind {
        NIGHT_VISION,
        UNDERWATER_VISION,
        HUDJACK,
        TARGETING,
        ZOOM
    }
}
