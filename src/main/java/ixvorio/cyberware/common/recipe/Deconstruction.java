/*
 * Keeps a server-computed map from each item to its preview drops. The map is replaced as a whole
 * on server start, on datapack reload and on server stop, and it is sent to players so the client
 * side can answer canDeconstruct and getPreview from the same data. An item counts as
 * deconstructable only if it is in this map, so an item whose table never rolls anything is not
 * deconstructable. rollComponents is the live path and reads the loot table directly instead of
 * the map. registerParams adds the param set to the global registry.
 */
package ixvorio.cyberware.common.recipe;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.network.DeconstructionSyncPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Deconstruction recipes are loot tables keyed to a destroyed item (<code>data/[namespace]/loot_table/
 * deconstruction/[item].json</code>), rolled with a tool context holding an ACTUAL copy of the destroyed item.
 *
 * <p>The "preview" rolls each table several times and keeps the peak per-stack count. Previews are computed from a
 * dummy (default) tool, so damage-dependent results are approximations; live deconstruction always uses the real item.
 */
public final class Deconstruction {

    /**
     * ORIGIN and TOOL are required, so every LootParams built below must supply both. THIS_ENTITY
     * may be absent, as it is in preview rolls.
     */
    public static final LootContextParamSet PARAMS = LootContextParamSet.builder()
            .required(LootContextParams.ORIGIN)
            .required(LootContextParams.TOOL)
            .optional(LootContextParams.THIS_ENTITY)
            .build();

    public static final ResourceLocation PARAMS_ID = CyberwareAPI.id("deconstruction");

    private static final String PREFIX = "deconstruction/";
    private static final int PREVIEW_ROLLS = 16;

    /**
     * The map is never changed in place. It is replaced with a fully built unmodifiable map, and
     * volatile makes the new reference visible to readers on other threads.
     */
    private static volatile Map<Item, List<ItemStack>> previews = Map.of();

    private Deconstruction() {
    }

    /**
     * Registers the deconstruction loot context param set unless it is already present.
     */
    public static void registerParams() {
        // The containsKey check stops a second call from putting the same id again.
        if (!LootContextParamSets.REGISTRY.containsKey(PARAMS_ID)) {
            LootContextParamSets.REGISTRY.put(PARAMS_ID, PARAMS);
        }
    }

    public static ResourceKey<LootTable> lootTable(Item item) {
        // For example, item minecraft:iron_sword maps to the table
        // minecraft:deconstruction/iron_sword.
        return ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.ITEM.getKey(item).withPrefix(PREFIX));
    }

    public static boolean canDeconstruct(ItemStack stack) {
        // Returns true only for items whose table produced at least one stack in the preview
        // rolls. An empty stack or an unknown item gives false.
        return !stack.isEmpty() && previews.containsKey(stack.getItem());
    }

    public static List<ItemStack> getPreview(ItemStack stack) {
        return stack.isEmpty() ? List.of() : previews.getOrDefault(stack.getItem(), List.of());
    }

    public static Map<Item, List<ItemStack>> getPreviews() {
        return previews;
    }

    public static void setPreviews(Map<Item, List<ItemStack>> received) {
        // The received map is copied, so later changes to the caller's map cannot reach the stored
        // previews.
        previews = Collections.unmodifiableMap(new LinkedHashMap<>(received));
    }

    /**
     * Rolls the item's breakdown table once with an ACTUAL copy of the item passed as the tool.
     */
    public static List<ItemStack> rollComponents(ServerLevel level, BlockPos pos, ItemStack toDestroy, @Nullable Entity entity) {
        LootTable table = level.getServer().reloadableRegistries().getLootTable(lootTable(toDestroy.getItem()));
        // The tool is a one-count copy, so the table sees the item's real components while the
        // caller's stack stays untouched. A stack of many items is treated as one.
        LootParams params = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.TOOL, toDestroy.copyWithCount(1))
                .withOptionalParameter(LootContextParams.THIS_ENTITY, entity)
                .create(PARAMS);
        // The result is wrapped in a new ArrayList so the caller gets a list it can change.
        return new ArrayList<>(table.getRandomItems(params));
    }

    private static Map<Item, List<ItemStack>> computePreviews(MinecraftServer server) {
        Map<Item, List<ItemStack>> result = new LinkedHashMap<>();
        ServerLevel level = server.overworld();

        for (ResourceLocation id : server.reloadableRegistries().getKeys(Registries.LOOT_TABLE)) {
            if (!id.getPath().startsWith(PREFIX)) {
                continue;
            }

            ResourceLocation itemId = id.withPath(id.getPath().substring(PREFIX.length()));
            // Tables whose path names no registered item are skipped, so stray files under the
            // prefix add nothing.
            Item item = BuiltInRegistries.ITEM.getOptional(itemId).orElse(Items.AIR);
            if (item == Items.AIR) {
                continue;
            }

            LootTable table = server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, id));
            // Preview rolls use a fresh default stack and no entity, so loot conditions on either
            // of them see default values.
            LootParams params = new LootParams.Builder(level)
                    .withParameter(LootContextParams.ORIGIN, Vec3.ZERO)
                    .withParameter(LootContextParams.TOOL, new ItemStack(item))
                    .create(PARAMS);

            List<ItemStack> preview = new ArrayList<>();
            for (int roll = 0; roll < PREVIEW_ROLLS; roll++) {
                List<ItemStack> rolled = new ArrayList<>();
                // The roll index is passed as the seed, so each of the 16 rolls repeats the same
                // way for the same table every time previews are computed.
                for (ItemStack stack : table.getRandomItems(params, roll)) {
                    // Within one roll, equal stacks are summed: two entries of 2 and 3 nuggets
                    // count as 5.
                    merge(rolled, stack, true);
                }
                for (ItemStack stack : rolled) {
                    // Across rolls, the peak count is kept: rolls giving 5, 3 and 7 nuggets leave
                    // 7 in the preview.
                    merge(preview, stack, false);
                }
            }
            // Tables that produced nothing in all 16 rolls are left out, which also makes their
            // item non-deconstructable.
            if (!preview.isEmpty()) {
                result.put(item, List.copyOf(preview));
            }
        }

        return result;
    }

    /**
     * Sums (for the current roll) or peaks (across rolls) per-item counts.
     */
    private static void merge(List<ItemStack> stacks, ItemStack stack, boolean add) {
        for (ItemStack existing : stacks) {
            if (ItemStack.isSameItemSameComponents(existing, stack)) {
                existing.setCount(add ? existing.getCount() + stack.getCount() : Math.max(existing.getCount(), stack.getCount()));
                return;
            }
        }
        // A copy is stored because the counts of stored stacks are later changed in place.
        stacks.add(stack.copy());
    }

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        previews = Collections.unmodifiableMap(computePreviews(event.getServer()));
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // A null player means a full datapack reload, so previews are rebuilt before sending. For
        // a single joining player, the current map is simply sent again.
        if (event.getPlayer() == null) {
            previews = Collections.unmodifiableMap(computePreviews(event.getPlayerList().getServer()));
        }

        DeconstructionSyncPayload payload = new DeconstructionSyncPayload(previews);
        event.getRelevantPlayers().forEach(player -> PacketDistributor.sendToPlayer(player, payload));
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Clearing the map on stop keeps a later server in the same process from seeing the
        // previous server's previews.
        previews = Map.of();
    }

}
