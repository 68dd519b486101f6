package ixvorio.cyberware.common.item;

/** A lens that shows the HUD like the hudjack does; it sits on any eye, so it needs no cybereyes. */
public class HudlensItem extends CyberwareItem {
    public HudlensItem(Properties properties, Settings settings) {
        super(properties, settings);
    }
}
