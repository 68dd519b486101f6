package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** A heart that replaces the natural one and beats only while it has power. */
public class CyberheartItem extends CyberwareItem {
    public CyberheartItem(Properties properties, Settings settings) {
        super(properties, settings);
    }

    @Override
    public boolean isEssential(ItemStack stack) {
        return true;
    }

    /** Without power it hurts as a missing heart does. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (unpowered(player, CyberwareItems.CYBERHEART, 2)) {
            player.hurt(player.damageSources().generic(), 2);
        }
    }
}
