// Stand-in for Minecraft, not its code.
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;
public record SoundEvent(ResourceLocation location) {
}
