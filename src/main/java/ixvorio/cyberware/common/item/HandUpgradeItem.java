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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * An upgrade of a cyberarm's hand, working on the main-hand side. The fine manipulators open a crafting grid (see
 * FineManipulatorsMenu); claws, extended or retracted by use, strike harder with an empty hand; the mining fist
 * mines faster with an empty hand.
 */
public class HandUpgradeItem extends CyberwareItem {
    public static final float CLAW_DAMAGE = 5.0F;
    public static final float MINING_SPEED = 6.0F;

    /** Client only: the player's tick when the claws were last used, for their extending animation. */
    public static int clawsTime = 0;

    private final Kind kind;

    public HandUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    /** True when a cyberarm is installed on the side of the player's main hand. */
    public static boolean hasPrimaryCyberarm(Player player, CyberwareUserData data) {
        return data.isCyberwareInstalled(player.getMainArm() == HumanoidArm.LEFT
                ? CyberwareItems.CYBERARM_LEFT.get() : CyberwareItems.CYBERARM_RIGHT.get());
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        return List.of(List.of(CyberwareItems.CYBERARM_LEFT.get(), CyberwareItems.CYBERARM_RIGHT.get()));
    }

    @Override
    public boolean hasActiveAbility(ItemStack stack) {
        return kind == Kind.CLAWS;
    }

    @Override
    public void useActiveAbility(Entity entity, ItemStack stack) {
        EnableDisableHelper.toggle(stack);
        if (entity.level().isClientSide()) {
            clawsTime = entity.tickCount;
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getSource().getDirectEntity() instanceof Player attacker && attacker.getMainHandItem().isEmpty()
                && hasEmptyHandUpgrade(attacker, CyberwareItems.CLAWS.get())) {
            event.setAmount(event.getAmount() + CLAW_DAMAGE);
        }
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (player.getMainHandItem().isEmpty() && hasEmptyHandUpgrade(player, CyberwareItems.MINING_FIST.get())) {
            event.setNewSpeed(event.getNewSpeed() * MINING_SPEED);
        }
    }

    /** The upgrade is installed and switched on, on a main-hand cyberarm. */
    private static boolean hasEmptyHandUpgrade(Player player, HandUpgradeItem upgrade) {
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        ItemStack stack = data.getCyberware(upgrade);
        return !stack.isEmpty() && EnableDisableHelper.isEnabled(stack) && hasPrimaryCyberarm(player, data);
    }

    public enum Kind {
        CRAFT_HANDS,
        CLAWS,
        MINING
    }
}
