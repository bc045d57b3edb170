/*
 * Shows the pronouns stored under one named profile of a player, without changing the selection or
 * saving. It returns 1 when the profile is found, and returns 0 with an error when the player, the
 * record or the profile name is missing.
 */
package xyz.melrelor.nicknamer.commands.pronouns.profile

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import xyz.melrelor.nicknamer.Nicknamer
import xyz.melrelor.nicknamer.config.pronouns.PronounManager

class PronounsProfileGetNameCommand<T : FabricClientCommandSource> :
    Command<T> {

    override fun run(context: CommandContext<T>): Int {
        val player = StringArgumentType.getString(context, "player")
        val uuid = Nicknamer.getPlayerUUID(player)

        if (uuid == null) {
            context.source.sendError(class_2561.method_43470("Could not find player $player!"))
            return 0
        }

        val profileName = StringArgumentType.getString(context, "profile")

        // These containsKey checks come before the !! lookups below, and a miss at either level
        // reaches the same does-not-exist error.
        if (PronounManager.pronounProfiles.containsKey(uuid)) {
            if (PronounManager.pronounProfiles[uuid]!!.profiles.containsKey(profileName)) {
                val pronouns = PronounManager.pronounProfiles[uuid]!!.profiles[profileName]!!

                // The message text is followed by the pronouns as formatted by
                // PronounManager.getPronounsText.
                context.source.sendFeedback(
                    class_2561.method_43470("Pronouns profile $profileName for $player has the pronouns ").method_10852(PronounManager.getPronounsText(pronouns)))
                return 1
            }
        }

        context.source.sendError(class_2561.method_43470("Pronouns profile $profileName does not exist!"))
        return 0
    }
}
