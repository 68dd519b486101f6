/*
 * Defines the component box's block item, which opens the box menu when used in the air. The menu
 * is bound to the hand holding the box, while clicking a block still goes through BlockItem's
 * placing.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.menu.ComponentBoxMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ComponentBoxItem extends BlockItem {
    public ComponentBoxItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The menu is opened only on the server. The client side just reports success.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (id, inventory, menuPlayer) -> ComponentBoxMenu.forItem(id, inventory, hand), stack.getHoverName()
            ), buffer -> {
                // The client must read the extra data in exactly this order: a boolean, then the
                // hand enum.
                buffer.writeBoolean(true);
                buffer.writeEnum(hand);
            });
        }
        // sidedSuccess gives SUCCESS on the client, so the arm swings, and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
