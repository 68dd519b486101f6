// Stand-in for Minecraft, not its code.
package net.minecraft.resources;
public record ResourceLocation(String getNamespace, String getPath) implements Comparable<ResourceLocation> {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/**
	 * Nothing is validated here, while Minecraft throws on invalid characters; this also keeps
	 * only the first two colon-separated parts.
	 */
	public static ResourceLocation parse(String id) { return id.contains(":") ? new ResourceLocation(id.split(":")[0], id.split(":")[1]) : withDefaultNamespace(id); }
	public ResourceLocation withPath(String path) { return new ResourceLocation(getNamespace, path); }
	public ResourceLocation withPrefix(String prefix) { return withPath(prefix + getPath); }
	public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }
	public String toString() { return getNamespace + ":" + getPath; }
}
