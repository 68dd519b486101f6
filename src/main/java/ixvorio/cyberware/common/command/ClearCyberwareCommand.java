/*
 * Registers an operator-only command that resets each targeted player's cyberware to natural
 * parts. After each reset it syncs the player's data to clients and reports success to the source.
 * The command's result is the number of players targeted.
 */
package ixvorio.cyberware.common.command;

import com.mojang.brigadier.CommandDispatcher;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.handler.CyberwareDataHandler;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** {@code /clearcyberware <targets>}: operators reset players' cyberware to the natural body parts. */
public final class ClearCyberwareCommand {
    private ClearCyberwareCommand() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 is required. EntityArgument.players() accepts one player or several
        // selected players.
        dispatcher.register(Commands.literal("clearcyberware")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("targets", EntityArgument.players())
                        .executes(context -> clear(context.getSource(), EntityArgument.getPlayers(context, "targets")))));
    }

    private static int clear(CommandSourceStack source, Collection<ServerPlayer> players) {
        for (ServerPlayer player : players) {
            CyberwareAPI.getUserData(player).resetToNatural();
            // Without this sync, clients would keep showing the old parts until the next periodic
            // sync.
            CyberwareDataHandler.sync(player);
            source.sendSuccess(() -> Component.translatable("cyberware.command.clear.success", player.getDisplayName()), true);
        }
        // Counts every target, since the loop itself never fails for a player.
        return players.size();
    }
}
