// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
public class PostChain {
	private final String name;
	public PostChain(ResourceLocation location) {
		this.name = location.toString();
	}
	public String getName() {
		return name;
	}
}
