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

/** An upgrade of the lungs. */
public class LungsUpgradeItem extends CyberwareItem {
    private static final ResourceLocation SPRINT_ID = CyberwareAPI.id("hyperoxygenation");

    public LungsUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    /** Ticks of air the compressed oxygen holds (900, three rows of the air bar, when full). */
    public static int getStoredAir(ItemStack stack) {
        return stack.getOrDefault(CyberwareDataComponents.STORED_AIR.get(), 0);
    }

    /**
     * Compressed oxygen fills above water and keeps the player's air full under water while it lasts; each
     * hyperoxygenation boost adds 10% speed while sprinting.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        ItemStack oxygen = data.getCyberware(CyberwareItems.COMPRESSED_OXYGEN.get());
        int stored = getStoredAir(oxygen);
        int given = Math.min(stored, player.getMaxAirSupply() - player.getAirSupply());
        if (player.isEyeInFluid(FluidTags.WATER) && given > 0) {
            player.setAirSupply(player.getAirSupply() + given);
            setStoredAir(data, oxygen, stored - given);
        } else if (!oxygen.isEmpty() && !player.isEyeInFluid(FluidTags.WATER) && stored < 900) {
            setStoredAir(data, oxygen, Math.min(900, stored + 4));
        }
        int boosts = data.getCyberware(CyberwareItems.HYPEROXYGENATION_BOOST.get()).getCount();
        updateModifier(player, Attributes.MOVEMENT_SPEED, SPRINT_ID, player.isSprinting() ? 0.1 * boosts : 0,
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
