package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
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

/**
 * An upgrade of the cybereyes. Underwater vision and the hudjack act in the client code; targeting (on or off) and
 * zoom (the next of four levels) are used from the radial menu or a hotkey.
 */
public class CybereyeUpgradeItem extends CyberwareItem {
    /** Client only: the zoom level the view uses, 0 (none) to 3. */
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

    @Override
    public void useActiveAbility(Entity entity, ItemStack stack) {
        if (kind == Kind.TARGETING) {
            EnableDisableHelper.toggle(stack);
        } else if (kind == Kind.ZOOM && entity.level().isClientSide()) {
            zoomLevel = (zoomLevel + 1) % 4;
        }
    }

    /** Night vision is renewed every second while the cybereyes see; below 200 ticks the effect would flicker. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (!player.level().isClientSide() && player.tickCount % 20 == 0
                && data.isCyberwareInstalled(CyberwareItems.NIGHT_VISION.get()) && !CybereyesItem.isBlind(player)) {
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
