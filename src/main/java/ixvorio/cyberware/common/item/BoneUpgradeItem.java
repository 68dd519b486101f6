package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * An upgrade of the bones. Bone lacing adds toughness for each one installed, bone flex halves fall damage, and the
 * bone battery stores power.
 */
public class BoneUpgradeItem extends CyberwareItem {
    public static final double TOUGHNESS_PER_LACING = 2;
    public static final double FLEX_FALL_DAMAGE = -0.5;
    public static final int BATTERY_CAPACITY = 5000;

    private static final ResourceLocation LACING_ID = CyberwareAPI.id("bone_lacing");
    private static final ResourceLocation FLEX_ID = CyberwareAPI.id("bone_flex");

    private final Kind kind;

    public BoneUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    @Override
    public int getCapacity(ItemStack stack) {
        return kind == Kind.BATTERY ? BATTERY_CAPACITY * stack.getCount() : 0;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        int lacing = data.getCyberware(CyberwareItems.BONE_LACING.get()).getCount();
        boolean flex = data.isCyberwareInstalled(CyberwareItems.BONE_FLEX.get());
        updateModifier(player, Attributes.ARMOR_TOUGHNESS, LACING_ID, TOUGHNESS_PER_LACING * lacing, AttributeModifier.Operation.ADD_VALUE);
        updateModifier(player, Attributes.FALL_DAMAGE_MULTIPLIER, FLEX_ID, flex ? FLEX_FALL_DAMAGE : 0,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    public enum Kind {
        LACING,
        FLEX,
        BATTERY
    }
}
