package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.registry.CyberwareDataComponents;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * An upgrade of the lungs. Compressed oxygen fills above water and gives its air back under water before the
 * player's own air runs down; the hyperoxygenation boost makes sprinting faster, more with each one installed.
 */
public class LungsUpgradeItem extends CyberwareItem {
    /** Three rows of bubbles in the client's air bar. */
    public static final int MAX_STORED_AIR = 900;
    public static final int REFILL_RATE = 4;
    public static final double SPRINT_BOOST = 0.1;

    private static final ResourceLocation SPRINT_BOOST_ID = CyberwareAPI.id("hyperoxygenation");

    public LungsUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    /** Ticks of air the installed compressed oxygen holds. */
    public static int getStoredAir(ItemStack stack) {
        return stack.getOrDefault(CyberwareDataComponents.STORED_AIR.get(), 0);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        ItemStack oxygen = data.getCyberware(CyberwareItems.COMPRESSED_OXYGEN.get());
        int stored = getStoredAir(oxygen);
        int air = player.getAirSupply();
        if (player.isEyeInFluid(FluidTags.WATER) && stored > 0 && air < player.getMaxAirSupply()) {
            int given = Math.min(stored, player.getMaxAirSupply() - air);
            player.setAirSupply(air + given);
            setStoredAir(data, oxygen, stored - given);
        } else if (!oxygen.isEmpty() && !player.isEyeInFluid(FluidTags.WATER) && stored < MAX_STORED_AIR) {
            setStoredAir(data, oxygen, Math.min(MAX_STORED_AIR, stored + REFILL_RATE));
        }

        int boosts = data.getCyberware(CyberwareItems.HYPEROXYGENATION_BOOST.get()).getCount();
        updateModifier(player, Attributes.MOVEMENT_SPEED, SPRINT_BOOST_ID, player.isSprinting() ? SPRINT_BOOST * boosts : 0,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    private static void setStoredAir(CyberwareUserData data, ItemStack oxygen, int air) {
        oxygen.set(CyberwareDataComponents.STORED_AIR.get(), air);
        data.setChanged();
    }

    public enum Kind {
        COMPRESSED_OXYGEN,
        HYPEROXYGENATION_BOOST
    }
}
