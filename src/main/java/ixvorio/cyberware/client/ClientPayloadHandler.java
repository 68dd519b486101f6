/*
 * Applies server-sent payloads to the client world. Most handlers read the current client level,
 * and return early when it is null or when an id resolves to nothing. Cyberware sync replaces an
 * entity's data and, for the local player only, reloads the HUD layout. The dodge, particle and
 * engineering-smash handlers only spawn particles, play sounds or set render timing. The held-item
 * switch changes a player's selected slot and can turn them toward an attacker. No state is kept
 * between calls.
 */
package ixvorio.cyberware.client;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.hud.NotificationInstance;
import ixvorio.cyberware.client.gui.hud.NotificationDisplay;
import ixvorio.cyberware.client.handler.CyberwareClientEffects;
import ixvorio.cyberware.client.handler.HudHandler;
import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;
import ixvorio.cyberware.common.network.CyberlegFallPayload;
import ixvorio.cyberware.common.network.CyberwareSyncPayload;
import ixvorio.cyberware.common.network.DodgePayload;
import ixvorio.cyberware.common.network.EngineeringSmashPayload;
import ixvorio.cyberware.common.network.ParticlePayload;
import ixvorio.cyberware.common.network.SwitchHeldItemPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/// Client-side payload handlers.
///
/// Kept on the client side because every body accesses `Minecraft` / `ClientLevel`.
public final class ClientPayloadHandler {

    private ClientPayloadHandler() {}

    /**
     * The whole data object is overwritten from the payload's NBT, so anything missing from the
     * server copy is replaced rather than merged.
     */
    public static void handleCyberwareSync(CyberwareSyncPayload msg) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) {
            return;
        }

        Entity entity = level.getEntity(msg.entityId());
        CyberwareUserData data = CyberwareAPI.getUserData(entity);
        // If no cyberware data comes back for the id, for example when the entity isn't loaded on
        // this client, the payload is dropped.
        if (data == null) {
            return;
        }

        data.deserializeNBT(level.registryAccess(), msg.data());

        // Other entities' data is stored silently, and only the local player's HUD layout is
        // rebuilt from the freshly loaded data.
        if (entity == Minecraft.getInstance().player) {
            HudHandler.loadHudLayout(data.getHudData());
        }
    }

    public static void handleDodge(DodgePayload msg) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) {
            return;
        }

        Entity entity = minecraft.level.getEntity(msg.entityId());
        if (entity == null) {
            return;
        }

        // There are 25 effect particles, each at a random height within the entity's bounding-box
        // height, with horizontal speed in [-0.1, 0.1) from (nextFloat - 0.5) * 0.2 and no
        // vertical speed.
        RandomSource rng = entity.getRandom();
        for (int i = 0; i < 25; i++) {
            minecraft.level.addParticle(ParticleTypes.EFFECT,
                    entity.getX(),
                    entity.getY() + rng.nextFloat() * entity.getBbHeight(),
                    entity.getZ(),
                    (rng.nextFloat() - 0.5f) * 0.2f,
                    0.0,
                    (rng.nextFloat() - 0.5f) * 0.2f);
        }

        minecraft.level.playLocalSound(entity.blockPosition(), SoundEvents.FIREWORK_ROCKET_LAUNCH, entity.getSoundSource(), 1f, 1f, false);

        // Only the local player gets a HUD notification, stamped with the entity's current tick
        // count.
        if (entity == minecraft.player) {
            HudHandler.addNotification(new NotificationInstance(entity.tickCount,
                    new NotificationDisplay.DodgeNotification()));
        }
    }

    public static void handleParticles(ParticlePayload msg) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) {
            return;
        }

        // Any effect code other than HEAL falls back to angry-villager particles.
        ParticleOptions particle = msg.effect() == ParticlePayload.HEAL ? ParticleTypes.HEART : ParticleTypes.ANGRY_VILLAGER;
        RandomSource rng = level.getRandom();
        // There are 5 particles, each offset by up to ±0.5 on every axis from the payload
        // position, with horizontal speed in [-1, 1) and a fixed upward speed of 0.5.
        for (int i = 0; i < 5; i++) {
            level.addParticle(particle,
                    msg.x() + rng.nextFloat() - 0.5f,
                    msg.y() + rng.nextFloat() - 0.5f,
                    msg.z() + rng.nextFloat() - 0.5f,
                    2.0f * (rng.nextFloat() - 0.5f),
                    0.5,
                    2.0f * (rng.nextFloat() - 0.5f));
        }
    }

    public static void handleSwitchHeldItem(SwitchHeldItemPayload msg) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null || !(minecraft.level.getEntity(msg.entityId()) instanceof Player player)) {
            return;
        }

        // The slot index from the payload is written directly into the inventory's selected field.
        player.getInventory().selected = msg.slot();

        // An attacker id of -1 means no attacker, so only the slot changes. Otherwise the local
        // player's open container is closed and the player is turned to face the attacker, if it
        // is loaded.
        if (msg.attackerId() != -1) {
            if (player == minecraft.player) {
                minecraft.player.closeContainer();
            }

            Entity attacker = minecraft.level.getEntity(msg.attackerId());
            if (attacker != null) {
                faceEntity(player, attacker);
            }
        }
    }

    /**
     * The player's rotation is set so the view points at the target. For a target one block along
     * +X, atan2(0, 1) is 0 and yaw becomes -90. For one along +Z, atan2(1, 0) is 90° and yaw
     * becomes 0. A target above gives a negative pitch, which looks up.
     */
    private static void faceEntity(Player player, Entity target) {
        double deltaX = target.getX() - player.getX();
        double deltaZ = target.getZ() - player.getZ();

        double deltaY;
        if (target instanceof LivingEntity living) {
            deltaY = living.getEyeY() - player.getEyeY();
        } else {
            // Entities that aren't living have no eye height, so the aim goes to the vertical
            // middle of their bounding box.
            deltaY = (target.getBoundingBox().minY + target.getBoundingBox().maxY) / 2.0 - player.getEyeY();
        }

        double planarDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

        float pitch = (float) -(Mth.atan2(deltaY, planarDistance) * (180.0 / Math.PI));
        float yaw = (float) (Mth.atan2(deltaZ, deltaX) * (180.0 / Math.PI)) - 90.0f;
        player.setXRot(pitch);
        player.setYRot(yaw);
    }

    public static void handleEngineeringSmash(EngineeringSmashPayload msg) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;
        if (level == null || minecraft.player == null) {
            return;
        }

        BlockPos pos = msg.pos();

        // The current tick plus the partial tick is stored as a fractional timestamp on the table
        // entity.
        if (level.getBlockEntity(pos) instanceof EngineeringTableBlockEntity table) {
            table.clickedTime = minecraft.player.tickCount
                    + minecraft.getTimer().getGameTimeDeltaPartialTick(false);
        }

        level.playLocalSound(pos, SoundEvents.PISTON_EXTEND, SoundSource.BLOCKS, 1f, 1f, false);
        // The same position plays two sounds together, with the break sound at half pitch.
        level.playLocalSound(pos, SoundEvents.ITEM_BREAK, SoundSource.BLOCKS, 1f, 0.5f, false);

        ItemStack stack = msg.stack();
        // An empty stack gives sounds only. Otherwise 10 item particles appear at the block's
        // horizontal centre and bottom Y, drifting up to ±0.125 sideways and rising at 0.1.
        if (!stack.isEmpty()) {
            RandomSource rng = level.getRandom();
            ItemParticleOption particle = new ItemParticleOption(ParticleTypes.ITEM, stack);
            for (int i = 0; i < 10; i++) {
                level.addParticle(particle,
                        pos.getX() + 0.5f,
                        pos.getY(),
                        pos.getZ() + 0.5f,
                        0.25f * (rng.nextFloat() - 0.5f),
                        0.1f,
                        0.25f * (rng.nextFloat() - 0.5f));
            }
        }
    }

    /**
     * Only the entity id is recorded here, and the client effects handler decides what to do with
     * it.
     */
    public static void handleCyberlegFall(CyberlegFallPayload msg) {
        CyberwareClientEffects.markCyberlegFall(msg.entityId());
    }
}
