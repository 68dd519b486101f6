// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.*;
public class LootParams {
	private final ServerLevel level;
	private LootParams(ServerLevel level) { this.level = level; }
	public ServerLevel getLevel() { return level; }
	public static class Builder {
		private final ServerLevel level;
		public Builder(ServerLevel level) { this.level = level; }
		/**
		 * Parameter values are dropped here, unlike Minecraft, which keeps them for conditions and
		 * functions.
		 */
		public <T> Builder withParameter(LootContextParam<T> param, T value) { return this; }
		public <T> Builder withOptionalParameter(LootContextParam<T> param, T value) { return this; }
		public LootParams create(LootContextParamSet set) { return new LootParams(level); }
	}
}
