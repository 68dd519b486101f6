package ixvorio.cyberware.common.registry;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public final class CyberwareTiers {
    private CyberwareTiers() {}

    /** Iron's mining level with diamond-like durability and a little more damage. */
    public static final Tier KATANA = new SimpleTier(BlockTags.INCORRECT_FOR_IRON_TOOL,
            1561, 8.0F, 3.0F, 14, () -> Ingredient.of(Items.IRON_INGOT));
}
