package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.EnableDisableHelper;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** An upgrade of the hand of the main-hand cyberarm; the fine manipulators act through FineManipulatorsMenu. */
public class HandUpgradeItem extends CyberwareItem {
    /** Client only: the player's tick when the claws were last used, for their animation. */
    public static int clawsTime = 0;

    private final Kind kind;

    public HandUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    /** A cyberarm is installed on the side of the main hand. */
    public static boolean hasPrimaryCyberarm(Player player, CyberwareUserData data) {
        return data.isCyberwareInstalled(player.getMainArm() == HumanoidArm.LEFT ? CyberwareItems.CYBERARM_LEFT : CyberwareItems.CYBERARM_RIGHT);
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        return List.of(List.of(CyberwareItems.CYBERARM_LEFT.get(), CyberwareItems.CYBERARM_RIGHT.get()));
    }

    @Override
    public boolean hasActiveAbility(ItemStack stack) {
        return kind == Kind.CLAWS;
    }

    /** The claws are extended or retracted. */
    @Override
    public void useActiveAbility(Entity entity, ItemStack stack) {
        EnableDisableHelper.toggle(stack);
        if (entity.level().isClientSide()) {
            clawsTime = entity.tickCount;
        }
    }

    /** Extended claws add 5 damage to an empty-hand hit. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getSource().getDirectEntity() instanceof Player attacker && hasEmptyHandUpgrade(attacker, CyberwareItems.CLAWS)) {
            event.setAmount(event.getAmount() + 5);
        }
    }

    /** The mining fist mines six times as fast with an empty hand. */
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        if (hasEmptyHandUpgrade(event.getEntity(), CyberwareItems.MINING_FIST)) {
            event.setNewSpeed(event.getNewSpeed() * 6);
        }
    }

    private static boolean hasEmptyHandUpgrade(Player player, ItemLike upgrade) {
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        ItemStack stack = data.getCyberware(upgrade);
        return player.getMainHandItem().isEmpty() && !stack.isEmpty() && EnableDisableHelper.isEnabled(stack) && hasPrimaryCyberarm(player, data);
    }

    public enum Kind {
        CRAFT_HANDS,
        CLAWS,
        MINING
    }
}
