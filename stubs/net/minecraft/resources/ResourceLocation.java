// Stand-in for Minecraft, not its code.
package net.minecraft.resources;
public record ResourceLocation(String namespace, String path) implements Comparable<ResourceLocation> {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}
	public static ResourceLocation withDefaultNamespace(String path) {
		return new ResourceLocation("minecraft", path);
	}
	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}
	public String getNamespace() {
		return namespace;
	}
	public String getPath() {
		return path;
	}
	public ResourceLocation withPath(String newPath) {
		return new ResourceLocation(namespace, newPath);
	}
	public ResourceLocation withPrefix(String prefix) {
		return new ResourceLocation(namespace, prefix + path);
	}
	@Override
	public int compareTo(ResourceLocation other) {
		return toString().compareTo(other.toString());
	}
	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
