/*
 * Declares two item tag keys, paper and components, whose ids come from CyberwareAPI.id; the tags'
 * contents come from data files.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class CyberwareTags {

    private CyberwareTags() {}

    public static final TagKey<Item> PAPER = TagKey.create(Registries.ITEM, CyberwareAPI.id("paper"));
    public static final TagKey<Item> COMPONENTS = TagKey.create(Registries.ITEM, CyberwareAPI.id("components"));
}
