/*
 * Loads the saved pronouns when the client starts, then registers a listener that builds the
 * pronounsc profile command tree on whatever dispatcher the registration event supplies. Every
 * branch takes a player word, and all but list and the bare get also take a profile word before
 * running their command object. getPlayerUUID turns a typed name into a UUID through the current
 * connection's player list, giving null when there is no connection or no such name.
 */
package xyz.melrelor.nicknamer

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_310
import xyz.melrelor.nicknamer.commands.pronouns.profile.*
import xyz.melrelor.nicknamer.config.pronouns.PronounManager
import java.util.UUID

/**
 * The client entrypoint: loads the saved pronouns and registers the commands.
 */
class Nicknamer : ClientModInitializer {

    override fun onInitializeClient() {
        // load clears both maps before reading, so initializing again replaces the state instead
        // of merging into it.
        PronounManager.load()

        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            fun player() = argument("player", StringArgumentType.word())
            fun profile(command: Command<FabricClientCommandSource>) = argument("profile", StringArgumentType.word()).executes(command)

            // get executes at the player node and also has a profile child, so "get Alice" runs
            // PronounsProfileGetCommand while "get Alice work" runs PronounsProfileGetNameCommand.
            dispatcher.register(literal("pronounsc").then(literal("profile")
                .then(literal("create").then(player().then(profile(PronounsProfileCreateCommand()))))
                .then(literal("delete").then(player().then(profile(PronounsProfileDeleteCommand()))))
                .then(literal("get").then(player().executes(PronounsProfileGetCommand()).then(profile(PronounsProfileGetNameCommand()))))
                .then(literal("list").then(player().executes(PronounsProfileListCommand())))
                .then(literal("set").then(player().then(profile(PronounsProfileSetCommand()))))))
        }
    }

    companion object {
        /** The UUID of the player of that name in the current player list, or null. */
        fun getPlayerUUID(name: String): UUID? =
            class_310.method_1551().method_1562()?.method_2874(name)?.method_2966()?.id
    }
}
