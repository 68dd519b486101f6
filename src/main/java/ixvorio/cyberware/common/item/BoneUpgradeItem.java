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

/** An upgrade of the bones. */
public class BoneUpgradeItem extends CyberwareItem {
    private static final ResourceLocation LACING_ID = CyberwareAPI.id("bone_lacing");
    private static final ResourceLocation FLEX_ID = CyberwareAPI.id("bone_flex");

    private final Kind kind;

    public BoneUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    /** Each bone battery stores 5000. */
    @Override
    public int getCapacity(ItemStack stack) {
        return kind == Kind.BATTERY ? 5000 * stack.getCount() : 0;
    }

    /** Each bone lacing adds 2 toughness; bone flex halves fall damage. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        updateModifier(player, Attributes.ARMOR_TOUGHNESS, LACING_ID, 2 * data.getCyberware(CyberwareItems.BONE_LACING.get()).getCount(),
                AttributeModifier.Operation.ADD_VALUE);
        updateModifier(player, Attributes.FALL_DAMAGE_MULTIPLIER, FLEX_ID, data.isCyberwareInstalled(CyberwareItems.BONE_FLEX.get()) ? -0.5 : 0,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    public enum Kind {
        LACING,
        FLEX,
        BATTERY
    }
}
