// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.platform;
public final class InputConstants {
	public static final int KEY_0 = 48;
	public static final int KEY_9 = 57;
	public static final int KEY_R = 82;
	public static final int KEY_ESCAPE = 256;
	public static final int PRESS = 1;
	private InputConstants() {}
}
