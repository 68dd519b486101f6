/*
 * Defines a capsule that stores an experience point count in a data component. create builds a
 * capsule from a point count. Using a capsule on the server grants its points and consumes one
 * item.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareDataComponents;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Holds experience points (from the cortical stack) and gives them to the player who uses it. */
public class ExperienceCapsuleItem extends Item {
    public ExperienceCapsuleItem(Properties properties) {
        super(properties);
    }

    public static ItemStack create(int experience) {
        ItemStack stack = new ItemStack(CyberwareItems.EXP_CAPSULE.get());
        stack.set(CyberwareDataComponents.EXPERIENCE.get(), experience);
        return stack;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // A capsule without the component grants 0 points but is still used up.
            player.giveExperiencePoints(stack.getOrDefault(CyberwareDataComponents.EXPERIENCE.get(), 0));
            // consume does not shrink the stack for creative players, so there one capsule can be
            // used repeatedly.
            stack.consume(1, player);
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
