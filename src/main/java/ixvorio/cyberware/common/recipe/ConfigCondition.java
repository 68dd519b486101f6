/*
 * Data-load condition that turns a recipe on or off from one of three boolean config values. The
 * value is chosen by a serialized option name such as "katana": the codec reads that name into an
 * Option, and test reads that option's config value at the moment it runs.
 */
package ixvorio.cyberware.common.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import ixvorio.cyberware.common.CyberwareConfig;

import java.util.function.Supplier;

import net.minecraft.util.StringRepresentable;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.conditions.ICondition;

public record ConfigCondition(Option option) implements ICondition {

    public static final MapCodec<ConfigCondition> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    Option.CODEC.fieldOf("option").forGetter(ConfigCondition::option)
            ).apply(instance, ConfigCondition::new)
    );

    @Override
    public boolean test(IContext context) {
        // There are two get calls: the first resolves the supplier to the config entry, and the
        // second reads that entry's current boolean.
        return option.value.get().get();
    }

    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }

    public enum Option implements StringRepresentable {
        /**
         * Each config entry sits behind a supplier, so the CyberwareConfig field is read when test
         * runs rather than when the enum is initialised.
         */
        SURGERY_CRAFTING("surgery_crafting", () -> CyberwareConfig.SURGERY_CRAFTING),
        KATANA("katana", () -> CyberwareConfig.ENABLE_KATANA),
        CLOTHES("clothes", () -> CyberwareConfig.ENABLE_CLOTHES);

        public static final Codec<Option> CODEC = StringRepresentable.fromEnum(Option::values);

        private final String name;
        private final Supplier<ModConfigSpec.BooleanValue> value;

        Option(String name, Supplier<ModConfigSpec.BooleanValue> value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getSerializedName() {
            return name;
        }

    }

}
