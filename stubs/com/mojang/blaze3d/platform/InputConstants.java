// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.platform;
public final class InputConstants {
	public static final int KEY_0 = 48, KEY_9 = 57, KEY_R = 82, PRESS = 1;
}
