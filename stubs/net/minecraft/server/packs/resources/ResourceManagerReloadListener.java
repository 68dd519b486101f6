// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs.resources;
public interface ResourceManagerReloadListener extends PreparableReloadListener {
	void onResourceManagerReload(ResourceManager a);
}
