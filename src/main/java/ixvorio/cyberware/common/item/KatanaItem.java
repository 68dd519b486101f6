package ixvorio.cyberware.common.item;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/** A sword of the {@code CyberwareTiers.KATANA} tier; its recipe is gated by the katana config option. */
public class KatanaItem extends SwordItem {
    public KatanaItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
