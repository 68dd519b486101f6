// Stand-in for Minecraft, not its code.
package net.minecraft.world.damagesource;
public record DamageType(String msgId) {
}
