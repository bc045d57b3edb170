package xyz.melrelor.nicknamer.commands.pronouns.profile

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import xyz.melrelor.nicknamer.Nicknamer
import xyz.melrelor.nicknamer.config.pronouns.PronounManager

/**
 * Shows the pronouns of the player's currently selected profile. It takes no profile name.
 */
class PronounsProfileGetCommand<T : FabricClientCommandSource> :
    Command<T> {

    override fun run(context: CommandContext<T>): Int {
        val player = StringArgumentType.getString(context, "player")
        val uuid = Nicknamer.getPlayerUUID(player)

        if (uuid == null) {
            context.source.sendError(class_2561.method_43470("Could not find player $player!"))
            return 0
        }

        // Checks that the player has a profile set and that its selected profile is still in it.
        if (PronounManager.pronounProfiles[uuid]?.let { it.profiles.containsKey(it.currentProfile) } != true) {
            context.source.sendError(class_2561.method_43470("Pronouns profile does not exist!"))
            return 0
        }

        val profile = PronounManager.pronounProfiles[uuid]!!
        // currentProfile was checked above to be a key in profiles, so this lookup finds an entry.
        val pronouns = profile.profiles[profile.currentProfile]!!

        context.source.sendFeedback(
            class_2561.method_43470("Pronouns profile ${profile.currentProfile} has the pronouns ")
            .method_10852(PronounManager.getPronounsText(pronouns)))

        return 1
    }
}
