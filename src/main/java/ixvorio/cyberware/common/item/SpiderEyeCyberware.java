package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.Cyberware;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** The vanilla spider eye in place of the eyes: it sees in the dark as spiders do, in the client's spider view. */
public class SpiderEyeCyberware implements Cyberware {
    @Override
    public BodyRegion getBodyRegion(ItemStack stack) {
        return BodyRegion.EYES;
    }

    @Override
    public int getEssenceCost(ItemStack stack) {
        return 5;
    }

    @Override
    public boolean isEssential(ItemStack stack) {
        return true;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        CybereyeUpgradeItem.nightVision(event.getEntity(), CyberwareItem.isInstalled(event.getEntity(), Items.SPIDER_EYE));
    }
}
