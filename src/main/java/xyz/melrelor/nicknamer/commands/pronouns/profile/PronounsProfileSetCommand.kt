/*
 * Switches a player's selected pronouns profile, makes that profile's pronouns the player's
 * current pronouns, then saves. It needs a known player, an existing profile record and a profile
 * with the given name. Each miss sends an error and returns 0, and success returns 1.
 */
package xyz.melrelor.nicknamer.commands.pronouns.profile

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import xyz.melrelor.nicknamer.Nicknamer
import xyz.melrelor.nicknamer.config.pronouns.PronounManager

class PronounsProfileSetCommand<T : FabricClientCommandSource> :
    Command<T> {

    override fun run(context: CommandContext<T>): Int {
        val player = StringArgumentType.getString(context, "player")
        val uuid = Nicknamer.getPlayerUUID(player)

        if (uuid == null) {
            context.source.sendError(class_2561.method_43470("Could not find player $player!"))
            return 0
        }

        // A player with no record gets a message that names no profile, because the profile
        // argument has not been read yet.
        if (!PronounManager.pronounProfiles.containsKey(uuid)) {
            context.source.sendError(class_2561.method_43470("Pronouns profile does not exist!"))
            return 0
        }

        val profileName = StringArgumentType.getString(context, "profile")

        if (PronounManager.pronounProfiles.containsKey(uuid)) {
            if (PronounManager.pronounProfiles[uuid]!!.profiles.containsKey(profileName)) {
                val profiles = PronounManager.pronounProfiles[uuid]!!
                val profile = profiles.profiles[profileName]!!

                profiles.currentProfile = profileName
                // Besides recording the choice in currentProfile, this writes the profile's
                // pronouns to PronounManager.pronouns, the same map the create command reads to
                // fill new profiles.
                PronounManager.pronouns[uuid] = profile

                PronounManager.save()

                context.source.sendFeedback(class_2561.method_43470("Successfully set $player's pronouns profile to $profileName with the pronouns ")
                    .method_10852(PronounManager.getPronounsText(profile)))
                return 1
            }
        }

        context.source.sendError(class_2561.method_43470("Pronouns profile $profileName does not exist!"))
        return 0
    }
}
