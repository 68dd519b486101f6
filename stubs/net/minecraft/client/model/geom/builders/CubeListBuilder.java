// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom.builders;
public class CubeListBuilder {
	public static CubeListBuilder create() { return new CubeListBuilder(); }
	/**
	 * Records nothing, so baked parts get no cubes.
	 */
	public CubeListBuilder texOffs(int a, int b) { return this; }
	public CubeListBuilder addBox(float a, float b, float c, float d, float e, float f) { return this; }
	public CubeListBuilder addBox(float a, float b, float c, float d, float e, float f, CubeDeformation g) { return this; }
}
