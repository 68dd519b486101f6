// Stand-in for Brigadier, not its code.
package com.mojang.brigadier;
public class StringReader {
	private final String string;
	public StringReader(String string) { this.string = string; }
	public String readUnquotedString() { return string; }
}
