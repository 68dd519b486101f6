// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
public class GameRenderer {
	private PostChain postEffect;
	public PostChain currentEffect() { return postEffect; }
	/**
	 * Reads no shader files, unlike Minecraft.
	 */
	public void loadEffect(ResourceLocation a) { postEffect = new PostChain(a); }
	public void shutdownEffect() { postEffect = null; }
}
