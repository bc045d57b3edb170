/*
 * Creates a named pronouns profile for a player, fills it with the player's current pronouns,
 * selects it and saves. An unknown player name sends an error and returns 0, and success returns
 * 1.
 */
package xyz.melrelor.nicknamer.commands.pronouns.profile

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import xyz.melrelor.nicknamer.Nicknamer
import xyz.melrelor.nicknamer.config.pronouns.PronounManager
import xyz.melrelor.nicknamer.config.pronouns.PronounProfiles

class PronounsProfileCreateCommand<T : FabricClientCommandSource> :
    Command<T> {

    override fun run(context: CommandContext<T>): Int {
        val player = StringArgumentType.getString(context, "player")
        val uuid = Nicknamer.getPlayerUUID(player)

        if (uuid == null) {
            context.source.sendError(class_2561.method_43470("Could not find player $player!"))
            return 0
        }

        val profileName = StringArgumentType.getString(context, "profile")

        // A player without a profile record gets a new one that already points at profileName.
        // Otherwise the record is reused, so a profile with the same name is overwritten.
        val profile = PronounManager.pronounProfiles[uuid] ?: PronounProfiles(mutableMapOf(), profileName)
        // A player with no current pronouns gets a profile that starts empty.
        profile.profiles[profileName] = PronounManager.pronouns[uuid] ?: arrayListOf()
        profile.currentProfile = profileName
        PronounManager.pronounProfiles[uuid] = profile

        PronounManager.save()

        context.source.sendFeedback(class_2561.method_43470("Created pronouns profile $profileName. It has been auto-selected, and run \"/pronounsc set <pronouns>\" to set the pronouns for the profile."))

        return 1
    }
}
