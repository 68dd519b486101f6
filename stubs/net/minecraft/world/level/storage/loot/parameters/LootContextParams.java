// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot.parameters;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
public final class LootContextParams {
	public static final LootContextParam<Entity> THIS_ENTITY = create("this_entity");
	public static final LootContextParam<Vec3> ORIGIN = create("origin");
	public static final LootContextParam<ItemStack> TOOL = create("tool");
	private LootContextParams() {}
	private static <T> LootContextParam<T> create(String name) {
		return new LootContextParam<>(ResourceLocation.withDefaultNamespace(name));
	}
}
