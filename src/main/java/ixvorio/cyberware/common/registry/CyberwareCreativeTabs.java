/*
 * Registers the mod's one creative tab and fills it by walking every entry of the CyberwareItems
 * register, adding one stack per item. Cyberware stacks other than body parts get a quality picked
 * from the mutable showScavenged flag. That flag is only read when the contents are built, so it
 * must be set before a rebuild for a change to show.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.item.Cyberware;
import ixvorio.cyberware.common.item.BodyPartItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareCreativeTabs {
    private CyberwareCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "cyberware");

    /** Which quality the tab lists cyberware at; toggled by the creative screen's buttons. */
    public static boolean showScavenged = false;

    /**
     * The icon supplier and the display-items lambda both run lazily: the icon when it is first
     * asked for, and the lambda each time the tab's contents are rebuilt, not at class load.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CYBERWARE = CREATIVE_TABS.register("cyberware",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.cyberware"))
                    .icon(() -> new ItemStack(CyberwareItems.CYBEREYES.get()))
                    .displayItems((parameters, output) -> {
                        // Entries come out in register order, so the tab lists items in the order
                        // CyberwareItems registers them.
                        for (var entry : CyberwareItems.ITEMS.getEntries()) {
                            Item item = entry.get();
                            ItemStack stack = new ItemStack(item);
                            // Natural body parts have no quality.
                            if (item instanceof Cyberware cyberware && !(item instanceof BodyPartItem)) {
                                // With showScavenged true, the cybereyes stack is stamped
                                // QUALITY_SCAVENGED. A later rebuild with the flag false stamps
                                // QUALITY_MANUFACTURED instead.
                                cyberware.withQuality(stack, showScavenged ? CyberwareAPI.QUALITY_SCAVENGED : CyberwareAPI.QUALITY_MANUFACTURED);
                            }
                            // Non-cyberware items and body parts are added as plain single stacks
                            // with no quality component.
                            output.accept(stack);
                        }
                    })
                    .build());
}
