/*
 * Builds the common config spec with three sections, gear, mobs and machines, and keeps each
 * value's handle in a static field. The four machine values are bundled into the Synced record.
 * get caches that record in `local` the first time it is asked, and invalidateCaches clears it.
 * setFromServer stores the server's copy, which get prefers on client-side levels. STREAM_CODEC is
 * the network encoding for that record.
 */
package ixvorio.cyberware.common;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nullable;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;

/// Common configuration; [Synced] values reach clients through `SyncConfigPayload`.
public final class CyberwareConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue SURGERY_CRAFTING;
    public static final ModConfigSpec.BooleanValue ENABLE_KATANA;
    public static final ModConfigSpec.BooleanValue ENABLE_CLOTHES;

    public static final ModConfigSpec.BooleanValue MOBS_ENABLE_CYBER_ZOMBIES;
    public static final ModConfigSpec.IntValue MOBS_CYBER_ZOMBIE_WEIGHT;
    public static final ModConfigSpec.IntValue MOBS_CYBER_ZOMBIE_MIN_PACK;
    public static final ModConfigSpec.IntValue MOBS_CYBER_ZOMBIE_MAX_PACK;
    public static final ModConfigSpec.DoubleValue MOBS_BRUTE_CHANCE;
    public static final ModConfigSpec.DoubleValue MOBS_CYBER_ZOMBIE_DROP_CHANCE;

    public static final ModConfigSpec.DoubleValue SCANNER_CHANCE;
    public static final ModConfigSpec.DoubleValue SCANNER_CHANCE_ADDITIONAL;
    public static final ModConfigSpec.IntValue SCANNER_TIME;
    public static final ModConfigSpec.DoubleValue ENGINEERING_CHANCE;

    @Nullable
    private static Synced local;
    @Nullable
    private static Synced fromServer;

    static {
        final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push and pop open and close a section, so this value's path is gear.surgeryCrafting.
        builder.push("gear");
        SURGERY_CRAFTING = builder.define("surgeryCrafting", true);
        ENABLE_KATANA = builder.define("enableKatana", true);
        ENABLE_CLOTHES = builder.define("enableClothes", true);
        builder.pop();

        builder.push("mobs");
        MOBS_ENABLE_CYBER_ZOMBIES = builder.define("enableCyberZombies", true);
        MOBS_CYBER_ZOMBIE_WEIGHT = builder.defineInRange("cyberZombieWeight", 15, 0, 1000);
        // Min and max pack sizes each have their own 1 to 64 range.
        MOBS_CYBER_ZOMBIE_MIN_PACK = builder.defineInRange("cyberZombieMinPack", 1, 1, 64);
        MOBS_CYBER_ZOMBIE_MAX_PACK = builder.defineInRange("cyberZombieMaxPack", 1, 1, 64);
        // The "Percent" text is written into the config file as a comment; the value itself is
        // limited to 0 to 100.
        MOBS_BRUTE_CHANCE = builder.comment("Percent").defineInRange("cyberZombieBruteChance", 25.0, 0, 100);
        MOBS_CYBER_ZOMBIE_DROP_CHANCE = builder.comment("Percent").defineInRange("cyberZombieDropChance", 50.0, 0, 100);
        builder.pop();

        builder.push("machines");
        SCANNER_CHANCE = builder.comment("Percent").defineInRange("scannerChance", 10.0, 0, 100);
        SCANNER_CHANCE_ADDITIONAL = builder.comment("Percent per extra item, up to 50").defineInRange("scannerChanceAdditional", 10.0, 0, 100);
        // Measured in ticks, at least 1. The default, 24000, is twenty minutes at 20 ticks per
        // second.
        SCANNER_TIME = builder.comment("Ticks").defineInRange("scannerTime", 24000, 1, Integer.MAX_VALUE);
        ENGINEERING_CHANCE = builder.comment("Percent").defineInRange("engineeringChance", 15.0, 0, 100);
        builder.pop();

        SPEC = builder.build();
    }

    private CyberwareConfig() {}

    public static void invalidateCaches() {
        // Clears only the local cache; server values stay until setFromServer replaces them.
        local = null;
    }

    public static void setFromServer(@Nullable Synced values) {
        fromServer = values;
    }

    /// The server's values on a client world once they came, the local values otherwise.
    public static Synced get(@Nullable Level level) {
        // Server levels and a null level always use the local values, and so does a client before
        // the server's values arrive.
        if (level != null && level.isClientSide() && fromServer != null) {
            return fromServer;
        }
        Synced values = local;
        if (values == null) {
            // Built on first use and reused until invalidateCaches runs.
            values = local = Synced.fromConfig();
        }
        return values;
    }

    public record Synced(float scannerChance, float scannerChanceAdditional, int scannerTime, float engineeringChance) {
        /**
         * The order of fields in the codec is their order on the wire; the scan time is sent as a
         * VarInt.
         */
        public static final StreamCodec<ByteBuf, Synced> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.FLOAT, Synced::scannerChance,
                ByteBufCodecs.FLOAT, Synced::scannerChanceAdditional,
                ByteBufCodecs.VAR_INT, Synced::scannerTime,
                ByteBufCodecs.FLOAT, Synced::engineeringChance,
                Synced::new);

        public static Synced fromConfig() {
            // The spec's doubles are narrowed to float for the record.
            return new Synced(SCANNER_CHANCE.get().floatValue(), SCANNER_CHANCE_ADDITIONAL.get().floatValue(),
                    SCANNER_TIME.get(), ENGINEERING_CHANCE.get().floatValue());
        }
    }
}
