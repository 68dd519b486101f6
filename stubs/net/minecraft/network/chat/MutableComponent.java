// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
// Translatable text shows its key as it is.
public record MutableComponent(String getString) implements Component {
	public MutableComponent withStyle(ChatFormatting... formats) { return this; }
}
