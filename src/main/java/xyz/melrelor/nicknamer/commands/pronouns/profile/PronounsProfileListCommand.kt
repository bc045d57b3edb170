/*
 * Lists every pronouns profile a player has, one feedback line each, then the selected profile
 * name. It only reads PronounManager.pronounProfiles and saves nothing, and an unknown player or
 * one with no record gets an error and 0.
 */
package xyz.melrelor.nicknamer.commands.pronouns.profile

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import xyz.melrelor.nicknamer.Nicknamer
import xyz.melrelor.nicknamer.config.pronouns.PronounManager

class PronounsProfileListCommand<T : FabricClientCommandSource> :
    Command<T> {

    override fun run(context: CommandContext<T>): Int {
        val player = StringArgumentType.getString(context, "player")
        val uuid = Nicknamer.getPlayerUUID(player)

        if (uuid == null) {
            context.source.sendError(class_2561.method_43470("Could not find player $player!"))
            return 0
        }

        if (!PronounManager.pronounProfiles.containsKey(uuid)) {
            context.source.sendError(class_2561.method_43470("Player $player does not have any pronouns profiles!"))
            return 0
        }

        val profile = PronounManager.pronounProfiles[uuid]!!

        context.source.sendFeedback(class_2561.method_43470("$player has the pronouns profiles:"))

        // Each line reads as a dash, the profile name, a colon and its formatted pronouns. An
        // empty profiles map prints only the header and the selection line.
        profile.profiles.forEach { (name, pronouns) ->
            context.source.sendFeedback(
                class_2561.method_43470("- ").method_27693(name).method_27693(" : ").method_10852(PronounManager.getPronounsText(pronouns)))
        }

        // currentProfile is printed as stored, even if no listed profile has that name.
        context.source.sendFeedback(
            class_2561.method_43470("Currently selected profile: ${profile.currentProfile}")
        )

        return 1
    }
}
