/*
 * Static entry points for other code. They build mod-namespaced ids, resolve the `Cyberware`
 * behaviour of a stack from either the item itself or a table of linked items, and find an
 * entity's user data. They also run a stack's active ability against that data. The linked table
 * is one static map that every caller shares.
 */
package ixvorio.cyberware.api;

import ixvorio.cyberware.CyberwareMod;
import ixvorio.cyberware.api.item.Cyberware;
import ixvorio.cyberware.common.recipe.Deconstruction;
import ixvorio.cyberware.common.registry.CyberwareAttachments;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class CyberwareAPI {
    public static final Quality QUALITY_SCAVENGED = Quality.SCAVENGED;
    public static final Quality QUALITY_MANUFACTURED = Quality.MANUFACTURED;

    /**
     * Behaviour for items that do not implement `Cyberware`, consulted only when the item itself
     * is not one; linking the same item again replaces the earlier entry.
     */
    private static final Map<Item, Cyberware> LINKED = new HashMap<>();

    private CyberwareAPI() {}

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(CyberwareMod.MOD_ID, path);
    }

    /// Players always carry data; other living entities only once some was set.
    @Nullable
    public static CyberwareUserData getUserData(@Nullable Entity entity) {
        // Null and any non-living entity give null.
        if (entity instanceof LivingEntity living
                && (living instanceof Player || living.hasData(CyberwareAttachments.USER_DATA))) {
            return living.getData(CyberwareAttachments.USER_DATA);
        }
        return null;
    }

    public static void linkCyberware(Item item, Cyberware cyberware) {
        LINKED.put(item, cyberware);
    }

    public static boolean isCyberware(ItemStack stack) {
        return !stack.isEmpty() && getCyberware(stack) != null;
    }

    @Nullable
    public static Cyberware getCyberware(ItemStack stack) {
        // An item that implements `Cyberware` wins over a linked entry for the same item.
        return stack.getItem() instanceof Cyberware cyberware ? cyberware : LINKED.get(stack.getItem());
    }

    /// Same item and components; the count is ignored.
    public static boolean areCyberwareStacksEqual(ItemStack a, ItemStack b) {
        return ItemStack.isSameItemSameComponents(a, b);
    }

    public static boolean canDeconstruct(ItemStack stack) {
        return Deconstruction.canDeconstruct(stack);
    }

    public static void useActiveItem(Entity entity, ItemStack stack) {
        Cyberware cyberware = getCyberware(stack);
        CyberwareUserData data = getUserData(entity);
        // Nothing happens unless the stack is cyberware and the entity carries user data; after a
        // use the data is marked changed.
        if (cyberware != null && data != null) {
            cyberware.useActiveAbility(entity, stack);
            data.setChanged();
        }
    }

    public enum Quality {
        SCAVENGED,
        MANUFACTURED;

        public String translationKey() {
            // `SCAVENGED` gives `cyberware.quality.scavenged`; `Locale.ROOT` keeps the lowercasing
            // the same in every locale.
            return "cyberware.quality." + name().toLowerCase(Locale.ROOT);
        }
    }
}
