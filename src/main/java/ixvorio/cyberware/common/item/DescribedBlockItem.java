/*
 * A block item whose tooltip adds one gray translated line per key given at construction, in that
 * order.
 */
package ixvorio.cyberware.common.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

public class DescribedBlockItem extends BlockItem {
    private final String[] tooltipKeys;

    public DescribedBlockItem(Block block, Properties properties, String... tooltipKeys) {
        super(block, properties);
        // The varargs array is stored as given. With no keys, no lines are added.
        this.tooltipKeys = tooltipKeys;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        for (String key : tooltipKeys) {
            tooltip.add(Component.translatable(key).withStyle(ChatFormatting.GRAY));
        }
    }
}
