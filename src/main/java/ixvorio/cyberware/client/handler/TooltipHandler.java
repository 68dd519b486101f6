/*
 * Adds the cyberware facts to every tooltip whose stack has cyberware data. Empty stacks and
 * stacks without cyberware are skipped; the rest get a region line, an essence line when the cost
 * is non-zero, and, except for BodyPartItem stacks, a quality line that is red for scavenged and
 * green for anything else.
 */
package ixvorio.cyberware.client.handler;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.item.Cyberware;
import ixvorio.cyberware.common.item.BodyPartItem;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Adds the cyberware facts to item tooltips, for cyberware items and linked vanilla items alike:
 * the body region, the essence cost and, except for natural body parts, the quality.
 */
public final class TooltipHandler {
    private TooltipHandler() {}

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Cyberware cyberware = CyberwareAPI.getCyberware(stack);
        if (stack.isEmpty() || cyberware == null) {
            return;
        }

        List<Component> tooltip = event.getToolTip();
        // The enum name is lowercased into the translation key, so EYES becomes
        // "cyberware.region.eyes".
        String region = cyberware.getBodyRegion(stack).name().toLowerCase(Locale.ROOT);
        tooltip.add(Component.translatable("cyberware.tooltip.region", Component.translatable("cyberware.region." + region))
                .withStyle(ChatFormatting.GRAY));
        int essence = cyberware.getEssenceCost(stack);
        // A zero cost adds no line; negative costs are still listed.
        if (essence != 0) {
            tooltip.add(Component.translatable("cyberware.tooltip.essence", essence).withStyle(ChatFormatting.DARK_PURPLE));
        }
        if (!(stack.getItem() instanceof BodyPartItem)) {
            CyberwareAPI.Quality quality = cyberware.getQuality(stack);
            tooltip.add(Component.translatable(quality.translationKey())
                    .withStyle(quality == CyberwareAPI.QUALITY_SCAVENGED ? ChatFormatting.RED : ChatFormatting.GREEN));
        }
    }
}
