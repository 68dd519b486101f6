// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
public class GameRenderer {
	@Nullable
	private PostChain postEffect;
	@Nullable
	public PostChain currentEffect() {
		return postEffect;
	}
	public void loadEffect(ResourceLocation location) {
		postEffect = new PostChain(location);
	}
	public void shutdownEffect() {
		postEffect = null;
	}
}
