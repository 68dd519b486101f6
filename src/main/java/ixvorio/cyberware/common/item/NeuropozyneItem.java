/*
 * A consumable that grants the neuropozyne effect when used. The effect is applied and one item is
 * taken only on the server. The client still reports success, so the use is handled on both sides.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Taken on use: gives the neuropozyne effect, which holds rejection off while it lasts. */
public class NeuropozyneItem extends Item {
    /**
     * 24000 ticks is 20 minutes, one full day-night cycle.
     */
    public static final int DURATION = 24000;

    public NeuropozyneItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // Amplifier 0, not ambient, and particles hidden, while the effect icon still shows.
            player.addEffect(new MobEffectInstance(CyberwareEffects.NEUROPOZYNE, DURATION, 0, false, false, true));
            // ItemStack.consume leaves the stack untouched for players with infinite materials,
            // such as in creative mode.
            stack.consume(1, player);
        }
        // sidedSuccess gives SUCCESS on the client, so the arm swings, and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
