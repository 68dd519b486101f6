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

/** An upgrade of the brain. */
public class BrainUpgradeItem extends CyberwareItem {
    /** Game tick of each entity's last dodge. */
    private static final Map<LivingEntity, Long> LAST_DODGE = new WeakHashMap<>();
    /** Capsules the consciousness transmitter sends to the respawned player. */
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

    /** The cortical stack keeps the experience of a death in a capsule, dropped or transmitted; a saved player keeps it. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.totalExperience <= 0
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

    /** The ender jammer stops ender teleports within 32 blocks. */
    @SubscribeEvent
    public static void onEnderTeleport(EntityTeleportEvent.EnderEntity event) {
        LivingEntity entity = event.getEntityLiving();
        for (Player player : entity.level().players()) {
            if (player.distanceToSqr(entity) < 32 * 32
                    && CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.ENDER_JAMMER.get())) {
                event.setCanceled(true);
            }
        }
    }

    /** The neural contextualizer takes up the hotbar item that breaks the clicked block fastest. */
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
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new SwitchHeldItemPayload(best, player.getId(), -1));
        }
    }

    /** The threat matrix dodges an attack by an entity at most once every 5 seconds. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(entity);
        long now = entity.level().getGameTime();
        if (event.getSource().getEntity() != null && data != null && data.isCyberwareInstalled(CyberwareItems.THREAT_MATRIX.get())
                && now - LAST_DODGE.getOrDefault(entity, -100L) >= 100) {
            LAST_DODGE.put(entity, now);
            event.setCanceled(true);
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, new DodgePayload(entity.getId()));
        }
    }

    /** The cranial broadcaster relays a radio signal that reaches its wearer: no cyberzombie appears within 64 blocks. */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof CyberZombie zombie) || event.loadedFromDisk()) {
            return;
        }
        for (Player player : event.getLevel().players()) {
            if (player.distanceToSqr(zombie) < 64 * 64
                    && CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.CRANIAL_BROADCASTER.get())
                    && RadioPostBlockEntity.isInRange(player.level(), player.blockPosition())) {
                event.setCanceled(true);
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
