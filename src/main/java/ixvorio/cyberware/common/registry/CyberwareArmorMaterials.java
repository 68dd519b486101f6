/*
 * Registers the mod's armor materials in the "cyberware" namespace. Each entry goes through
 * register. That method gives the helmet 1 defense and every other type the given value. It uses
 * one texture layer, or a dyeable base plus an undyed overlay. Enchantability is 15, with no
 * toughness or knockback resistance.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.api.CyberwareAPI;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareArmorMaterials {
    private CyberwareArmorMaterials() {}

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, "cyberware");

    /**
     * SHADES and SHADES2 differ only in their id and texture.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> SHADES = register("shades", 1, SoundEvents.ARMOR_EQUIP_GENERIC,
            () -> Ingredient.of(Items.GLASS_PANE), false);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> SHADES2 = register("shades2", 1, SoundEvents.ARMOR_EQUIP_GENERIC,
            () -> Ingredient.of(Items.GLASS_PANE), false);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> JACKET = register("jacket", 3, SoundEvents.ARMOR_EQUIP_LEATHER,
            () -> Ingredient.of(Items.LEATHER), false);
    /** Dyeable like leather; the item starts dark grey (0x333333). */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> TRENCH_COAT = register("trenchcoat", 3, SoundEvents.ARMOR_EQUIP_LEATHER,
            () -> Ingredient.of(Items.LEATHER), true);

    private static DeferredHolder<ArmorMaterial, ArmorMaterial> register(String name, int defense, Holder<SoundEvent> sound,
            Supplier<Ingredient> repair, boolean dyeable) {
        Map<ArmorItem.Type, Integer> defenses = new EnumMap<>(ArmorItem.Type.class);
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            // A helmet always gets 1, whatever defense says.
            defenses.put(type, type == ArmorItem.Type.HELMET ? 1 : defense);
        }
        // The dyeable base layer takes the dye colour. The "_overlay" layer is drawn undyed on
        // top.
        List<ArmorMaterial.Layer> layers = dyeable
                ? List.of(new ArmorMaterial.Layer(CyberwareAPI.id(name), "", true), new ArmorMaterial.Layer(CyberwareAPI.id(name), "_overlay", false))
                : List.of(new ArmorMaterial.Layer(CyberwareAPI.id(name)));
        // The arguments after defenses are enchantability 15, toughness 0 and knockback resistance
        // 0.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(defenses, 15, sound, repair, layers, 0.0F, 0.0F));
    }
}
