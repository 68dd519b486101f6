/*
 * Defines cybereyes as essential eyes that draw 1 power per tick on the server. On each second
 * that the draw fails, the player gets 40 ticks of blindness. isBlind reports installed but
 * unpowered cybereyes, and the cybereye upgrades use it to withhold night vision.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Eyes that replace the natural ones and see only while they have power. */
public class CybereyesItem extends CyberwareItem {
    public CybereyesItem(Properties properties, Settings settings) {
        super(properties, settings);
    }

    @Override
    public boolean isEssential(ItemStack stack) {
        // Being essential makes them fill the eyes region and clash with any other essential eye
        // part, through CyberwareItem.isIncompatible.
        return true;
    }

    /** Installed cybereyes without power; read by the client's blackout too. */
    public static boolean isBlind(Player player) {
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        ItemStack eyes = data.getCyberware(CyberwareItems.CYBEREYES);
        // Without cybereyes installed the result is false, so natural eyes never count as blind
        // here.
        return !eyes.isEmpty() && !data.isPowered(eyes);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // unpowered reports failure only on every 20th tick. A 40-tick blindness renewed each
        // second stays on without gaps.
        if (unpowered(event.getEntity(), CyberwareItems.CYBEREYES, 1)) {
            event.getEntity().addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));
        }
    }
}
