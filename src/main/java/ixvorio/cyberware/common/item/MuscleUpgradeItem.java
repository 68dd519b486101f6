package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.network.SwitchHeldItemPayload;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** An upgrade of the muscles. */
public class MuscleUpgradeItem extends CyberwareItem {
    private static final ResourceLocation STRENGTH_ID = CyberwareAPI.id("muscle_strength");
    private static final ResourceLocation SPEED_ID = CyberwareAPI.id("muscle_speed");

    public MuscleUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    /** Wired reflexes take up a sword from the hotbar when attacked; the clients turn the player to the attacker. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !(event.getSource().getEntity() instanceof LivingEntity attacker)
                || player.getMainHandItem().getItem() instanceof SwordItem
                || !CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.WIRED_REFLEXES.get())) {
            return;
        }
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            if (inventory.getItem(slot).getItem() instanceof SwordItem) {
                inventory.selected = slot;
                PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new SwitchHeldItemPayload(slot, player.getId(), attacker.getId()));
                return;
            }
        }
    }

    /** Muscle replacements add 3 attack damage and 15% speed. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        boolean replaced = CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.MUSCLE_REPLACEMENTS.get());
        updateModifier(player, Attributes.ATTACK_DAMAGE, STRENGTH_ID, replaced ? 3 : 0, AttributeModifier.Operation.ADD_VALUE);
        updateModifier(player, Attributes.MOVEMENT_SPEED, SPEED_ID, replaced ? 0.15 : 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    public enum Kind {
        WIRED_REFLEXES,
        MUSCLE_REPLACEMENTS
    }
}
