package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** An upgrade of the cyberlegs. */
public class LegUpgradeItem extends CyberwareItem {
    private static final ResourceLocation JUMP_ID = CyberwareAPI.id("jump_boost");
    private static final ResourceLocation FALL_ID = CyberwareAPI.id("fall_damage");

    public LegUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        return List.of(List.of(CyberwareItems.CYBERLEG_LEFT.get(), CyberwareItems.CYBERLEG_RIGHT.get()));
    }

    /** The jump boost jumps higher; the fall damage upgrade takes 6 more blocks of fall unhurt. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        updateModifier(player, Attributes.JUMP_STRENGTH, JUMP_ID, data.isCyberwareInstalled(CyberwareItems.JUMP_BOOST.get()) ? 0.2 : 0,
                AttributeModifier.Operation.ADD_VALUE);
        updateModifier(player, Attributes.SAFE_FALL_DISTANCE, FALL_ID, data.isCyberwareInstalled(CyberwareItems.FALL_DAMAGE_UPGRADE.get()) ? 6 : 0,
                AttributeModifier.Operation.ADD_VALUE);
    }

    public enum Kind {
        JUMP_BOOST,
        FALL_DAMAGE
    }
}
