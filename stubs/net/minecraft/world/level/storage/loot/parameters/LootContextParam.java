// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot.parameters;
public record LootContextParam<T>(String name) {
}
