package ixvorio.cyberware.api.item;

import ixvorio.cyberware.common.registry.CyberwareDataComponents;

import net.minecraft.world.item.ItemStack;

/// Installed cyberware is enabled unless it was switched off; only the off state is stored,
/// so an enabled stack keeps its plain components.
public final class EnableDisableHelper {
    private EnableDisableHelper() {}

    public static boolean isEnabled(ItemStack stack) {
        return !stack.has(CyberwareDataComponents.DISABLED.get());
    }

    public static void toggle(ItemStack stack) {
        if (isEnabled(stack)) {
            stack.set(CyberwareDataComponents.DISABLED.get(), true);
        } else {
            stack.remove(CyberwareDataComponents.DISABLED.get());
        }
    }
}
