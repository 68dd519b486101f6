/*
 * A zombie variant that can spawn as a brute and drops scavenged cyberware. The brute flag is
 * synced entity data, so clients can see it, and it is saved under the key "Brute". finalizeSpawn
 * rolls the configured brute chance once at spawn. On death, each roll that passes the drop chance
 * spawns one item from pickDrop, which chooses among cyberware items weighted by their drop weight
 * and gives the item scavenged quality.
 */
package ixvorio.cyberware.common.entity;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.item.CyberwareItem;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A zombie with scavenged cyberware. Some spawn as brutes (tougher, drawn with their own texture),
 * and a killed one may drop a scavenged cyberware item picked by each item's drop weight.
 */
public class CyberZombie extends Zombie {
    /**
     * Synced to clients so the client side can tell brutes apart.
     */
    private static final EntityDataAccessor<Boolean> BRUTE = SynchedEntityData.defineId(CyberZombie.class, EntityDataSerializers.BOOLEAN);

    public CyberZombie(EntityType<? extends CyberZombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(BRUTE, false);
    }

    public boolean isBrute() {
        return entityData.get(BRUTE);
    }

    /** Brutes have twice the health and hit harder. */
    public void setBrute(boolean brute) {
        entityData.set(BRUTE, brute);
        // Brutes get 40 max health and 5 attack damage, against 20 and 3 for normal ones.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(brute ? 40.0 : 20.0);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(brute ? 5.0 : 3.0);
        // Runs after the maximum is raised, so the zombie starts at full health, for example 40
        // for a brute.
        setHealth(getMaxHealth());
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnData) {
        spawnData = super.finalizeSpawn(level, difficulty, spawnType, spawnData);
        // The config value is a percentage compared against nextFloat() * 100 in [0, 100).
        if (random.nextFloat() * 100 < CyberwareConfig.MOBS_BRUTE_CHANCE.get()) {
            setBrute(true);
        }
        return spawnData;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Brute", isBrute());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(BRUTE, tag.getBoolean("Brute"));
    }

    /** Brutes roll twice. */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        // A brute makes two independent drop rolls, so it can drop two items.
        for (int roll = isBrute() ? 2 : 1; roll > 0; roll--) {
            if (random.nextFloat() * 100 < CyberwareConfig.MOBS_CYBER_ZOMBIE_DROP_CHANCE.get()) {
                spawnAtLocation(pickDrop());
            }
        }
    }

    /** A scavenged cyberware item, picked with chance proportional to its weight. */
    private ItemStack pickDrop() {
        // Items with weight 0 are left out and can never be dropped.
        List<CyberwareItem> items = CyberwareItems.getCyberware().stream().map(entry -> (CyberwareItem) entry.get())
                .filter(item -> item.getSettings().getWeight() > 0).toList();
        // Picks a number below the total weight and subtracts each weight in turn until it goes
        // negative. Example: weights 3 and 1 give a total of 4; picks 0 to 2 land on the first
        // item and 3 on the second.
        int pick = random.nextInt(items.stream().mapToInt(item -> item.getSettings().getWeight()).sum());
        for (CyberwareItem item : items) {
            pick -= item.getSettings().getWeight();
            if (pick < 0) {
                return item.withQuality(new ItemStack(item), CyberwareAPI.QUALITY_SCAVENGED);
            }
        }
        // Not reached while the weights sum to a positive total, because pick falls below zero by
        // the last item.
        return ItemStack.EMPTY;
    }
}
