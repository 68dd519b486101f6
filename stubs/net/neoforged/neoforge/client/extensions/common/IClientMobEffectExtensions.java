// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.extensions.common;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffectInstance;
/**
 * Both methods are abstract here; NeoForge declares them as default methods.
 */
public interface IClientMobEffectExtensions {
	boolean renderInventoryIcon(MobEffectInstance a, EffectRenderingInventoryScreen<?> b, GuiGraphics c, int d, int e, int f);
	boolean renderGuiIcon(MobEffectInstance a, Gui b, GuiGraphics c, int d, int e, float f, float g);
}
