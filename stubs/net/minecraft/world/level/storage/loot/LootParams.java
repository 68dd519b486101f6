// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.*;
public class LootParams {
	private final ServerLevel level;
	private final Map<LootContextParam<?>, Object> params;
	private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
		this.level = level;
		this.params = params;
	}
	public ServerLevel getLevel() {
		return level;
	}
	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();
		public Builder(ServerLevel level) {
			this.level = level;
		}
		public <T> Builder withParameter(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}
		public <T> Builder withOptionalParameter(LootContextParam<T> param, @Nullable T value) {
			if (value == null) {
				params.remove(param);
			} else {
				params.put(param, value);
			}
			return this;
		}
		// Every required parameter must be given, and nothing outside the set.
		public LootParams create(LootContextParamSet set) {
			for (LootContextParam<?> param : params.keySet()) {
				if (!set.getAllowed().contains(param)) {
					throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + param.name());
				}
			}
			for (LootContextParam<?> param : set.getRequired()) {
				if (!params.containsKey(param)) {
					throw new IllegalArgumentException("Missing required parameter: " + param.name());
				}
			}
			return new LootParams(level, Map.copyOf(params));
		}
	}
}
