/*
 * Builds the client config spec once, in a static initializer, as two sections. The "other"
 * section holds a player-model toggle, and "hud" holds a float toggle plus two float amounts. The
 * public fields are handles whose values come from the loaded client config file.
 */
package ixvorio.cyberware.client;

import net.neoforged.neoforge.common.ModConfigSpec;

/// Client-only configuration.
public final class CyberwareClientConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_CUSTOM_PLAYER_MODEL;

    public static final ModConfigSpec.BooleanValue ENABLE_FLOAT;

    public static final ModConfigSpec.DoubleValue HUDJACK_FLOAT;

    public static final ModConfigSpec.DoubleValue HUDLENS_FLOAT;

    static {
        final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("other");
        ENABLE_CUSTOM_PLAYER_MODEL = builder
                .comment("Enable changes to player model (missing skin, missing limbs, Cybernetic limbs)")
                .define("enableCustomPlayerModel", true);
        builder.pop();

        builder.push("hud");

        // This defaults to false, unlike the player-model toggle, which defaults to true.
        ENABLE_FLOAT = builder.comment("Enable hudlens and hudjack float.", "Experimental, defaults to false.")
                .define("enableFloat", false);

        // Both float amounts accept values from 0 to 100, with defaults of 0.05 here and 0.1 for
        // the hudlens.
        HUDJACK_FLOAT = builder.comment("Amount hudjack HUD will 'float' with movement. Set to 0 for no float.")
                .defineInRange("hudjackFloat", 0.05, 0, 100);

        HUDLENS_FLOAT = builder.comment("Amount hudlens HUD will 'float' with movement. Set to 0 for no float.")
                .defineInRange("hudlensFloat", 0.1, 0, 100);
        builder.pop();

        SPEC = builder.build();
    }

    private CyberwareClientConfig() {}

}
