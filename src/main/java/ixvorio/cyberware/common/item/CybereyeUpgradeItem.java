package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.item.EnableDisableHelper;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** An upgrade of the cybereyes; underwater vision and the hudjack act in the client code. */
public class CybereyeUpgradeItem extends CyberwareItem {
    /** Client only: the zoom level, 0 (none) to 3. */
    public static int zoomLevel = 0;

    private final Kind kind;

    public CybereyeUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        return List.of(List.of(CyberwareItems.CYBEREYES.get()));
    }

    @Override
    public boolean hasActiveAbility(ItemStack stack) {
        return kind == Kind.TARGETING || kind == Kind.ZOOM;
    }

    /** Targeting is switched on or off; zoom goes to the next level. */
    @Override
    public void useActiveAbility(Entity entity, ItemStack stack) {
        if (kind == Kind.TARGETING) {
            EnableDisableHelper.toggle(stack);
        } else if (entity.level().isClientSide()) {
            zoomLevel = (zoomLevel + 1) % 4;
        }
    }

    /** Night vision, renewed while the eyes see (under 200 ticks left it would flicker). */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (!player.level().isClientSide() && player.tickCount % 20 == 0 && !CybereyesItem.isBlind(player)
                && CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.NIGHT_VISION.get())) {
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 300, 0, true, false));
        }
    }

    public enum Kind {
        NIGHT_VISION,
        UNDERWATER_VISION,
        HUDJACK,
        TARGETING,
        ZOOM
    }
}
