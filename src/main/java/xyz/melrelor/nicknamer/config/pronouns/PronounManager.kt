package xyz.melrelor.nicknamer.config.pronouns

import com.google.gson.Gson
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import java.nio.file.Files
import java.util.UUID
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText

/**
 * Each player's active pronouns and pronouns profiles, saved as JSON in the config folder.
 */
object PronounManager {
    /**
     * Changes to either map reach the file only through save().
     */
    val pronouns = mutableMapOf<UUID, ArrayList<String>>()
    val pronounProfiles = mutableMapOf<UUID, PronounProfiles>()

    /**
     * The field names become the JSON keys, so renaming them breaks files that were already saved.
     */
    private class Saved(val pronouns: Map<UUID, ArrayList<String>>, val pronounProfiles: Map<UUID, PronounProfiles>)

    /**
     * The path is resolved on each use, so a changed configDir, as the tests set it, takes effect.
     */
    private val file get() = FabricLoader.getInstance().configDir.resolve("nicknamer.json")

    fun save() {
        // The config folder may not exist yet, and writeText does not create it.
        Files.createDirectories(file.parent)
        file.writeText(Gson().toJson(Saved(pronouns, pronounProfiles)))
    }

    /** Replaces both maps with the saved ones; with no saved file they stay empty. */
    fun load() {
        // Both maps are cleared before the file check, so a missing file leaves none of the
        // earlier state behind.
        pronouns.clear()
        pronounProfiles.clear()
        if (!file.exists()) return
        val saved = Gson().fromJson(file.readText(), Saved::class.java)
        pronouns.putAll(saved.pronouns)
        pronounProfiles.putAll(saved.pronounProfiles)
    }

    /** The pronouns joined with "/", such as "she/her". */
    fun getPronounsText(pronouns: List<String>): class_2561 = class_2561.method_43470(pronouns.joinToString("/"))
}
