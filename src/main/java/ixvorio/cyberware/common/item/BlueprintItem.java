/*
 * Defines blueprints, which record a target item as a single stack in the vanilla CONTAINER
 * component. createBlueprint writes that component and getBlueprintItem reads it back. isBlank,
 * getTarget and getName all go through that reader, so a blueprint with no container, or an empty
 * one, counts as blank.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.item.Blueprint;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class BlueprintItem extends Item implements Blueprint {
    public BlueprintItem(Properties properties) {
        super(properties);
    }

    public static ItemStack createBlueprint(Item item) {
        ItemStack blueprint = new ItemStack(CyberwareItems.BLUEPRINT.get());
        // Only the item is recorded, as a fresh stack of count 1. The source stack's count and
        // components are not kept.
        blueprint.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(item))));
        return blueprint;
    }

    public static ItemStack getBlueprintForItem(ItemStack stack) {
        // An empty input gives EMPTY rather than a blueprint of air.
        return stack.isEmpty() ? ItemStack.EMPTY : createBlueprint(stack.getItem());
    }

    public static ItemStack getBlueprintItem(ItemStack stack) {
        // Any stack that is not a blueprint reads as having no target, even if it carries a
        // CONTAINER component of its own.
        if (!stack.is(CyberwareItems.BLUEPRINT.get())) {
            return ItemStack.EMPTY;
        }
        // copyOne yields the first stored stack, or an empty stack when nothing is stored.
        return stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyOne();
    }

    public static boolean isBlank(ItemStack stack) {
        return getBlueprintItem(stack).isEmpty();
    }

    @Override
    public ItemStack getTarget(ItemStack stack) {
        return getBlueprintItem(stack);
    }

    @Override
    public Component getName(ItemStack stack) {
        ItemStack target = getBlueprintItem(stack);
        // A blank blueprint gets the blank name. Otherwise the name embeds the target's hover
        // name.
        return target.isEmpty() ? Component.translatable("item.cyberware.blueprint.blank")
                : Component.translatable("item.cyberware.blueprint.of", target.getHoverName());
    }
}
