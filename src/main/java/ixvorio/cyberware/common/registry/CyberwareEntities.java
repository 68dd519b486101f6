/*
 * Registers the cyber zombie as a monster-category entity type. It is built lazily with a 0.6 by
 * 1.95 hitbox, an eye height of 1.74 and a client tracking range of 8.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.common.entity.CyberZombie;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareEntities {
    private CyberwareEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "cyberware");

    /**
     * CyberZombie::new is the factory the type calls whenever it creates an entity, for example
     * through create(level) in WorldAndGearTest.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CyberZombie>> CYBER_ZOMBIE = ENTITY_TYPES.register("cyberzombie",
            () -> EntityType.Builder.<CyberZombie>of(CyberZombie::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .eyeHeight(1.74F)
                    .clientTrackingRange(8)
                    .build("cyberzombie"));
}
