package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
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

/**
 * An upgrade of the muscles. Wired reflexes take up a sword from the hotbar when the player is attacked, and the
 * client turns to the attacker; muscle replacements make the player stronger and faster.
 */
public class MuscleUpgradeItem extends CyberwareItem {
    public static final double STRENGTH = 3;
    public static final double SPEED = 0.15;

    private static final ResourceLocation STRENGTH_ID = CyberwareAPI.id("muscle_replacements_strength");
    private static final ResourceLocation SPEED_ID = CyberwareAPI.id("muscle_replacements_speed");

    public MuscleUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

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
                PacketDistributor.sendToPlayer(player, new SwitchHeldItemPayload(slot, player.getId(), attacker.getId()));
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        boolean replaced = data.isCyberwareInstalled(CyberwareItems.MUSCLE_REPLACEMENTS.get());
        updateModifier(player, Attributes.ATTACK_DAMAGE, STRENGTH_ID, replaced ? STRENGTH : 0, AttributeModifier.Operation.ADD_VALUE);
        updateModifier(player, Attributes.MOVEMENT_SPEED, SPEED_ID, replaced ? SPEED : 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    public enum Kind {
        WIRED_REFLEXES,
        MUSCLE_REPLACEMENTS
    }
}
