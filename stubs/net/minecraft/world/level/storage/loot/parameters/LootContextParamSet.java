// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot.parameters;
public class LootContextParamSet {
	public static Builder builder() { return new Builder(); }
	public static class Builder {
		/**
		 * Ignored here, unlike Minecraft.
		 */
		public Builder required(LootContextParam<?> param) { return this; }
		public Builder optional(LootContextParam<?> param) { return this; }
		public LootContextParamSet build() { return new LootContextParamSet(); }
	}
}
