/*
 * Runs the brain upgrades, each as an event listener that acts only when its item is installed.
 * The cortical stack bottles a dying player's experience into a capsule. The transmitter holds
 * that capsule in TRANSMITTED until the clone event for the respawned player collects it. The
 * ender jammer cancels ender teleports nearby, and the neural contextualizer switches to the
 * hotbar tool that breaks a block fastest. The threat matrix cancels entity-caused damage with a
 * cooldown tracked in LAST_DODGE. The broadcaster blocks new cyberzombie spawns near a wearer
 * within radio range.
 */
package ixvorio.cyberware.common.item;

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
import java.util.function.ToDoubleFunction;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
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

public class BrainUpgradeItem extends CyberwareItem {
    /** Game tick of each entity's last dodge. */
    private static final Map<LivingEntity, Long> LAST_DODGE = new WeakHashMap<>();
    /** Capsules the consciousness transmitter sends to the respawned player. */
    private static final Map<UUID, ItemStack> TRANSMITTED = new HashMap<>();

    /**
     * The listeners test installed items by registry entry, so here kind only decides the
     * requirements.
     */
    private final Kind kind;

    public BrainUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        // Only the transmitter has a requirement, which is the cortical stack.
        return kind == Kind.CONSCIOUSNESS_TRANSMITTER ? List.of(List.of(CyberwareItems.CORTICAL_STACK.get())) : List.of();
    }

    /** The cortical stack keeps the experience of a death in a capsule, dropped or transmitted; a saved player keeps it. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        // Because this listener runs last, a death cancelled by an earlier listener never reaches
        // it. With keepInventory on, the experience is left alone.
        if (event.getEntity() instanceof ServerPlayer player && player.totalExperience > 0 && isInstalled(player, CyberwareItems.CORTICAL_STACK)
                && !player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            // The capsule takes the full totalExperience. Zeroing the level, progress and total
            // afterwards leaves no experience for the normal death drop to pay out again.
            ItemStack capsule = ExperienceCapsuleItem.create(player.totalExperience);
            player.experienceLevel = 0;
            player.experienceProgress = 0;
            player.totalExperience = 0;
            if (isInstalled(player, CyberwareItems.CONSCIOUSNESS_TRANSMITTER)) {
                // The map is keyed by UUID because the respawned player is a new entity object
                // with the same UUID. The capsule lives only in memory until onClone collects it.
                TRANSMITTED.put(player.getUUID(), capsule);
            } else {
                // Without the transmitter, the capsule drops where the player died.
                player.spawnAtLocation(capsule);
            }
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // remove hands the capsule out once. Clone events with no stored capsule find null and do
        // nothing.
        ItemStack capsule = TRANSMITTED.remove(event.getEntity().getUUID());
        if (capsule != null) {
            event.getEntity().addItem(capsule);
        }
    }

    /** The ender jammer stops ender teleports within 32 blocks. */
    @SubscribeEvent
    public static void onEnderTeleport(EntityTeleportEvent.EnderEntity event) {
        LivingEntity entity = event.getEntityLiving();
        // Any player within 32 blocks (squared distance under 1024) who has the jammer installed
        // cancels the teleport.
        event.setCanceled(entity.level().players().stream()
                .anyMatch(player -> player.distanceToSqr(entity) < 32 * 32 && isInstalled(player, CyberwareItems.ENDER_JAMMER)));
    }

    /** The neural contextualizer takes up the hotbar item that breaks the clicked block fastest. */
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player && isInstalled(player, CyberwareItems.NEURAL_CONTEXTUALIZER)) {
            BlockState state = player.level().getBlockState(event.getPos());
            // -1 is passed because no entity is the target of a block click.
            selectBest(player, stack -> stack.getDestroySpeed(state), -1);
        }
    }

    /** Selects the first hotbar slot of the highest score above the held item's and tells the clients (facing the target id). */
    static void selectBest(ServerPlayer player, ToDoubleFunction<ItemStack> score, int targetId) {
        Inventory inventory = player.getInventory();
        // The search starts from the held slot, so an item only replaces it with a strictly higher
        // score, and the first of equal best scores wins. For example, with held slot 0 and scores
        // 1, 8, 8, slot 1 is chosen.
        int best = inventory.selected;
        // getSelectionSize is the hotbar's slot count, so only hotbar slots are considered.
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            if (score.applyAsDouble(inventory.getItem(slot)) > score.applyAsDouble(inventory.getItem(best))) {
                best = slot;
            }
        }
        if (best != inventory.selected) {
            inventory.selected = best;
            // The server changed the selection directly, so the player and everyone tracking them
            // are sent the new slot.
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new SwitchHeldItemPayload(best, player.getId(), targetId));
        }
    }

    /** The threat matrix dodges an attack by an entity at most once every 5 seconds. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        long now = entity.level().getGameTime();
        if (event.getSource().getEntity() != null && isInstalled(entity, CyberwareItems.THREAT_MATRIX)
                && now - LAST_DODGE.getOrDefault(entity, -100L) >= 100) {
            // WeakHashMap keys let an entry vanish once the entity object is no longer referenced
            // anywhere else.
            LAST_DODGE.put(entity, now);
            event.setCanceled(true);
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, new DodgePayload(entity.getId()));
        }
    }

    /** The cranial broadcaster relays a radio signal that reaches its wearer: no cyberzombie appears within 64 blocks. */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Zombies reloaded from saved chunks are left alone, so only new spawns are blocked.
        // Blocking needs a player within 64 blocks (squared distance under 4096) who has the
        // broadcaster installed and stands within a radio post's range.
        if (event.getEntity() instanceof CyberZombie zombie && !event.loadedFromDisk()) {
            event.setCanceled(event.getLevel().players().stream().anyMatch(player -> player.distanceToSqr(zombie) < 64 * 64
                    && isInstalled(player, CyberwareItems.CRANIAL_BROADCASTER) && RadioPostBlockEntity.isInRange(player.level(), player.blockPosition())));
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
