// Stand-in for Minecraft, not its code.
package net.minecraft.world;
public enum ItemInteractionResult {
	SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION;
	public static ItemInteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
