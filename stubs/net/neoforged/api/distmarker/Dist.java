// Stand-in for FML, not its code.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT }
