/*
 * Adds a cyberzombie spawn entry to each biome whose monster list already holds the vanilla
 * zombie, when the config switch is on. Weight and pack sizes are read from config at the moment a
 * biome is modified.
 */
package ixvorio.cyberware.common.world;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.CyberwareMod;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.registry.CyberwareEntities;
import ixvorio.cyberware.common.registry.CyberwareRecipes;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/**
 * Adds cyberzombies to biomes that already spawn zombies. Config-gated.
 */
public record CyberZombieSpawnModifier() implements BiomeModifier {

    /**
     * The record has no fields, so the unit codec reads no data, always decodes to this one
     * instance and encodes to an empty object.
     */
    public static final MapCodec<CyberZombieSpawnModifier> CODEC =
            MapCodec.unit(new CyberZombieSpawnModifier());

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Spawns are added only in the ADD phase, so the entry is inserted once rather than once
        // per phase.
        if (phase != Phase.ADD || !CyberwareConfig.MOBS_ENABLE_CYBER_ZOMBIES.getAsBoolean()) {
            return;
        }

        var spawns = builder.getMobSpawnSettings();
        // Only an entry whose type is exactly EntityType.ZOMBIE counts; other zombie variants are
        // separate entity types and do not qualify.
        boolean hasZombies = spawns.getSpawner(MobCategory.MONSTER).stream()
                .anyMatch(entry -> entry.type == EntityType.ZOMBIE);

        if (hasZombies) {
            int minPack = CyberwareConfig.MOBS_CYBER_ZOMBIE_MIN_PACK.getAsInt();
            // Clamps the maximum so a misordered config cannot give max below min, for example min
            // 4 and max 2 yields packs of exactly 4.
            int maxPack = Math.max(minPack, CyberwareConfig.MOBS_CYBER_ZOMBIE_MAX_PACK.getAsInt());

            spawns.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                    CyberwareEntities.CYBER_ZOMBIE.get(),
                    CyberwareConfig.MOBS_CYBER_ZOMBIE_WEIGHT.getAsInt(),
                    minPack,
                    maxPack
            ));

            CyberwareMod.LOGGER.debug("Adding CyberZombies spawning to {}", biome.getRegisteredName());
        }
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CyberwareRecipes.CYBER_ZOMBIE_SPAWNS.get();
    }
}
