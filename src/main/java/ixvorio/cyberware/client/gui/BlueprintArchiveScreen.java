/*
 * Draws the blueprint archive as a chest-style grid and overlays, on each slot holding a
 * blueprint, the icon of the item that blueprint targets. Sizing, background and tooltips come
 * from the shared chest-like parent, and the icon pass runs after the normal labels.
 */
package ixvorio.cyberware.client.gui;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.item.Blueprint;
import ixvorio.cyberware.common.menu.BlueprintArchiveMenu;

import java.util.function.IntFunction;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class BlueprintArchiveScreen extends ChestLikeScreen<BlueprintArchiveMenu> {
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/gui/blueprint_archive.png");

    public BlueprintArchiveScreen(BlueprintArchiveMenu menu, Inventory inventory, Component name) {
        super(menu, inventory, name, TEXTURE);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);
        // The base screen draws labels already shifted to the panel's corner, so (8, 18) is the
        // first slot's position inside the panel, with 9 slots per row across all archive rows.
        renderBlueprintIcons(graphics, 9 * menu.getRows(), menu::getArchiveStack, 8, 18, 9);
    }

    /**
     * Visits indices 0 to slotCount-1 and skips stacks that are not blueprints; index i maps to
     * column i % columns and row i / columns, so with 9 columns index 10 lands at (x+18, y+18).
     */
    static void renderBlueprintIcons(GuiGraphics graphics, int slotCount, IntFunction<ItemStack> stacks, int x, int y,
            int columns) {
        graphics.pose().pushPose();
        // Lift the icons above the slot contents
        graphics.pose().translate(0.0F, 0.0F, 200.0F);
        for (int i = 0; i < slotCount; ++i) {
            var stack = stacks.apply(i);
            if (stack.getItem() instanceof Blueprint blueprint) {
                int slotX = x + 18 * (i % columns);
                int slotY = y + 18 * (i / columns);
                graphics.renderItem(blueprint.getTarget(stack), slotX, slotY);
            }
        }
        // Restores the pose so the 200 lift does not carry into anything drawn later.
        graphics.pose().popPose();
    }
}
