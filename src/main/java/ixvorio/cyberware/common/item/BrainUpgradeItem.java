package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.block.entity.RadioPostBlockEntity;
import ixvorio.cyberware.common.entity.CyberZombie;
import ixvorio.cyberware.common.network.DodgePayload;
import ixvorio.cyberware.common.network.SwitchHeldItemPayload;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * An upgrade of the brain. The cortical stack keeps the experience of a death in an experience capsule, which the
 * consciousness transmitter sends on to the respawned body; the ender jammer stops ender teleports nearby; the neural
 * contextualizer takes up the best tool for a block; the threat matrix dodges an attack now and then; the cranial
 * broadcaster relays a radio signal that reaches its wearer, which keeps cyberzombies away.
 */
public class BrainUpgradeItem extends CyberwareItem {
    public static final int JAMMER_RANGE = 32;
    public static final int DODGE_COOLDOWN = 100;
    public static final int BROADCAST_RANGE = 64;

    /** Tick of each entity's last dodge. */
    private static final Map<LivingEntity, Integer> LAST_DODGE = new WeakHashMap<>();
    /** Capsules on their way to the respawned player of that id. */
    private static final Map<UUID, ItemStack> TRANSMITTED = new HashMap<>();

    private final Kind kind;

    public BrainUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        return kind == Kind.CONSCIOUSNESS_TRANSMITTER ? List.of(List.of(CyberwareItems.CORTICAL_STACK.get())) : List.of();
    }

    /** Runs after the handlers that may save the player (a cancelled death does not reach it). */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide() || player.totalExperience <= 0
                || player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            return;
        }
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (data.isCyberwareInstalled(CyberwareItems.CORTICAL_STACK.get())) {
            ItemStack capsule = ExperienceCapsuleItem.create(player.totalExperience);
            player.experienceLevel = 0;
            player.experienceProgress = 0;
            player.totalExperience = 0;
            if (data.isCyberwareInstalled(CyberwareItems.CONSCIOUSNESS_TRANSMITTER.get())) {
                TRANSMITTED.put(player.getUUID(), capsule);
            } else {
                player.spawnAtLocation(capsule);
            }
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        ItemStack capsule = TRANSMITTED.remove(event.getEntity().getUUID());
        if (capsule != null) {
            event.getEntity().addItem(capsule);
        }
    }

    @SubscribeEvent
    public static void onEnderTeleport(EntityTeleportEvent.EnderEntity event) {
        LivingEntity entity = event.getEntityLiving();
        for (Player player : entity.level().players()) {
            if (player.distanceToSqr(entity) < JAMMER_RANGE * JAMMER_RANGE
                    && CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.ENDER_JAMMER.get())) {
                event.setCanceled(true);
                return;
            }
        }
    }

    /** Selects the hotbar item that breaks the clicked block fastest. */
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)
                || !CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.NEURAL_CONTEXTUALIZER.get())) {
            return;
        }
        BlockState state = player.level().getBlockState(event.getPos());
        Inventory inventory = player.getInventory();
        int best = inventory.selected;
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            if (inventory.getItem(slot).getDestroySpeed(state) > inventory.getItem(best).getDestroySpeed(state)) {
                best = slot;
            }
        }
        if (best != inventory.selected) {
            inventory.selected = best;
            PacketDistributor.sendToPlayer(player, new SwitchHeldItemPayload(best, player.getId(), -1));
        }
    }

    /** An attack by an entity is dodged when the last dodge was at least DODGE_COOLDOWN ticks ago. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(entity);
        if (event.getSource().getEntity() == null || data == null || !data.isCyberwareInstalled(CyberwareItems.THREAT_MATRIX.get())) {
            return;
        }
        Integer last = LAST_DODGE.get(entity);
        if (last == null || entity.tickCount - last >= DODGE_COOLDOWN) {
            LAST_DODGE.put(entity, entity.tickCount);
            event.setCanceled(true);
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, new DodgePayload(entity.getId()));
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof CyberZombie zombie) || event.loadedFromDisk()) {
            return;
        }
        for (Player player : event.getLevel().players()) {
            if (player.distanceToSqr(zombie) < BROADCAST_RANGE * BROADCAST_RANGE
                    && CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.CRANIAL_BROADCASTER.get())
                    && RadioPostBlockEntity.isInRange(player.level(), player.blockPosition())) {
                event.setCanceled(true);
                return;
            }
        }
    }

    public enum Kind {
        CORTICAL_STACK,
        ENDER_JAMMER,
        CONSCIOUSNESS_TRANSMITTER,
        NEURAL_CONTEXTUALIZER,
        THREAT_MATRIX,
        RADIO
    }
}
