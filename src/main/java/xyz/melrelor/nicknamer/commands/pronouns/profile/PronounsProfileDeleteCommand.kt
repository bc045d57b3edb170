/*
 * Removes one named pronouns profile from a player's record and saves, returning 1. An unknown
 * player, a player with no record or a missing profile name sends an error and returns 0.
 */
package xyz.melrelor.nicknamer.commands.pronouns.profile

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import xyz.melrelor.nicknamer.Nicknamer
import xyz.melrelor.nicknamer.config.pronouns.PronounManager

class PronounsProfileDeleteCommand<T : FabricClientCommandSource> :
    Command<T> {

    override fun run(context: CommandContext<T>): Int {
        val player = StringArgumentType.getString(context, "player")
        val uuid = Nicknamer.getPlayerUUID(player)

        if (uuid == null) {
            context.source.sendError(class_2561.method_43470("Could not find player $player!"))
            return 0
        }

        val profileName = StringArgumentType.getString(context, "profile")

        // Both lookups must pass before anything is removed, and a miss at either level falls
        // through to the shared error below.
        if (PronounManager.pronounProfiles.containsKey(uuid)) {
            if (PronounManager.pronounProfiles[uuid]!!.profiles.containsKey(profileName)) {
                // currentProfile and the active pronouns are left unchanged, so the selection may
                // still name this deleted profile.
                PronounManager.pronounProfiles[uuid]!!.profiles.remove(profileName)
                context.source.sendFeedback(class_2561.method_43470("Pronouns profile $profileName successfully deleted!"))
                PronounManager.save()
                return 1
            }
        }

        context.source.sendError(class_2561.method_43470("Pronouns profile $profileName does not exist!"))
        return 0
    }
}
