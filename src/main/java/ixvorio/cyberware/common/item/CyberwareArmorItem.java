package ixvorio.cyberware.common.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/** The shades, jacket and trench coat; the coat is drawn by its client model extension and washed in a cauldron. */
public class CyberwareArmorItem extends ArmorItem {
    public CyberwareArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
}
