/*
 * Handles the lung upgrades on the server after each tick. The compressed oxygen stack keeps its
 * stored air in a data component. Under water it tops up the player's air from that store. Above
 * water it refills the store by up to 4 per tick, to 900. The hyperoxygenation modifier is updated
 * each tick to a speed bonus while sprinting, or to 0 otherwise.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.registry.CyberwareDataComponents;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class LungsUpgradeItem extends CyberwareItem {
    public LungsUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    /** Ticks of air the compressed oxygen holds (900, three rows of the air bar, when full). */
    public static int getStoredAir(ItemStack stack) {
        // Returns 0 when the component is absent, which includes an empty stack when nothing is
        // installed.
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
        ItemStack oxygen = data.getCyberware(CyberwareItems.COMPRESSED_OXYGEN);
        int stored = getStoredAir(oxygen);
        // A positive value moves air into the player: with 300 max, 250 current and 100 stored, 50
        // is drawn. A negative value is a refill: 898 stored gives -2, and a full 900 gives 0.
        int drawn = player.isEyeInFluid(FluidTags.WATER) ? Math.min(stored, player.getMaxAirSupply() - player.getAirSupply())
                : -Math.min(4, 900 - stored);
        // Nothing is written when the oxygen is not installed or no air moves.
        if (!oxygen.isEmpty() && drawn != 0) {
            // Math.max keeps a refill tick from lowering the player's air.
            player.setAirSupply(player.getAirSupply() + Math.max(drawn, 0));
            // Subtracting a negative value refills: 898 - (-2) = 900.
            oxygen.set(CyberwareDataComponents.STORED_AIR.get(), stored - drawn);
            data.setChanged();
        }
        // An amount of 0 when not sprinting stands in for removing the bonus. 0.1 of base adds
        // 0.01 to a 0.1 base speed.
        updateModifier(player, Attributes.MOVEMENT_SPEED, CyberwareItems.HYPEROXYGENATION_BOOST, player.isSprinting() ? 0.1 : 0,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    public enum Kind {
        COMPRESSED_OXYGEN,
        HYPEROXYGENATION_BOOST
    }
}
