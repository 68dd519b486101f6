// Stand-in for Minecraft, not its code.
package net.minecraft.world;
public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL;
	public static InteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
