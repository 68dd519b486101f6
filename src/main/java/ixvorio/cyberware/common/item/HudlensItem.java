package ixvorio.cyberware.common.item;

/** A lens that shows the HUD as the hudjack does, without needing cybereyes. */
public class HudlensItem extends CyberwareItem {
    public HudlensItem(Properties properties, Settings settings) {
        super(properties, settings);
    }
}
