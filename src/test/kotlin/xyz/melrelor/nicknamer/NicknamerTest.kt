/*
 * Drives the command tree end to end. Before each test the config folder moves to a fresh
 * temporary directory, a connection listing Alice and Bob is installed, the mod is initialized,
 * and its listener is registered into a private dispatcher. run prefixes each line with "pronounsc
 * profile" and returns the command's result paired with the messages it sent. Tests check that
 * result (1 on success, 0 on error), the message text, the shared PronounManager maps and the
 * saved file.
 */
package xyz.melrelor.nicknamer

import com.mojang.authlib.GameProfile
import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_634
import net.minecraft.class_640
import net.minecraft.class_7157
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import xyz.melrelor.nicknamer.config.pronouns.PronounManager
import xyz.melrelor.nicknamer.config.pronouns.PronounProfiles
import java.nio.file.Path
import java.util.UUID
import kotlin.io.path.exists
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class NicknamerTest {
    /**
     * JUnit gives each test a new empty folder, so load in start finds no file and begins from
     * empty maps.
     */
    @TempDir
    lateinit var configDir: Path

    private val alice = UUID.randomUUID()
    private val dispatcher = CommandDispatcher<FabricClientCommandSource>()
    /**
     * run clears this list before every command, so each result holds only that command's
     * messages.
     */
    private val messages = mutableListOf<String>()
    private val source = object : FabricClientCommandSource {
        override fun sendFeedback(message: class_2561) { messages += "$message" }

        // The prefix lets an expected list tell errors from feedback.
        override fun sendError(message: class_2561) { messages += "[error] $message" }
    }

    @BeforeEach
    fun start() {
        // This must come before onInitializeClient, because load reads nicknamer.json from this
        // folder.
        FabricLoader.getInstance().configDir = configDir
        // Carol is left out on purpose; the error test uses her as the unknown player.
        class_310.method_1551().connection = class_634(mapOf(
            "Alice" to class_640(GameProfile(alice, "Alice")), "Bob" to class_640(GameProfile(UUID.randomUUID(), "Bob"))))
        Nicknamer().onInitializeClient()
        // Each test adds another listener to the shared EVENT, so last() picks the one added just
        // above rather than one from an earlier test.
        ClientCommandRegistrationCallback.EVENT.listeners.last().register(dispatcher, class_7157())
    }

    private fun run(line: String): Pair<Int, List<String>> {
        messages.clear()
        // toList copies the messages, so the next run's clear does not empty a result that was
        // already returned.
        return dispatcher.execute("pronounsc profile $line", source) to messages.toList()
    }

    /** Creates a profile of Alice's from these active pronouns. */
    private fun create(name: String, vararg pronouns: String) {
        // This overwrites Alice's active pronouns, so create("home") with no words gives a profile
        // with an empty list.
        PronounManager.pronouns[alice] = arrayListOf(*pronouns)
        run("create Alice $name")
    }

    @Test
    fun `create starts from the active pronouns, selects the profile and saves`() {
        create("home")
        create("work", "she", "her")
        // Map equality ignores order, and "work" is expected as current because it was created
        // last.
        assertEquals(PronounProfiles(mutableMapOf("home" to arrayListOf(), "work" to arrayListOf("she", "her")), "work"),
            PronounManager.pronounProfiles[alice])
        assertTrue(configDir.resolve("nicknamer.json").exists())
    }

    @Test
    fun `delete removes only the profile`() {
        create("work", "she", "her")
        create("home", "they", "them")
        // home was created last, so the selected profile is the one deleted here, and work stays.
        assertEquals(1 to listOf("Pronouns profile home successfully deleted!"), run("delete Alice home"))
        assertEquals(listOf("work"), PronounManager.pronounProfiles[alice]!!.profiles.keys.toList())
    }

    @Test
    fun `get shows the selected profile`() {
        create("work", "she", "her")
        assertEquals(1 to listOf("Pronouns profile work has the pronouns she/her"), run("get Alice"))
    }

    @Test
    fun `get by name reads a profile without selecting it`() {
        create("work", "she", "her")
        create("home")
        assertEquals(1 to listOf("Pronouns profile work for Alice has the pronouns she/her"), run("get Alice work"))
        // current stays "home", the profile created last, even though work was just read.
        assertEquals("home", PronounManager.pronounProfiles[alice]!!.currentProfile)
    }

    @Test
    fun `list prints every profile, then the selected one`() {
        create("work", "she", "her")
        create("home")
        // Profiles print in creation order, and the empty home profile prints "- home : " because
        // joining an empty list gives an empty string.
        assertEquals(1 to listOf("Alice has the pronouns profiles:", "- work : she/her", "- home : ", "Currently selected profile: home"),
            run("list Alice"))
    }

    @Test
    fun `set selects the profile and makes its pronouns the active ones`() {
        create("work", "she", "her")
        create("home")
        assertEquals(1 to listOf("Successfully set Alice's pronouns profile to work with the pronouns she/her"), run("set Alice work"))
        assertEquals(arrayListOf("she", "her"), PronounManager.pronouns[alice])
        assertEquals("work", PronounManager.pronounProfiles[alice]!!.currentProfile)
    }

    @Test
    fun `errors answer with 0`() {
        // Alice is left having had a profile and lost it, while Bob never had one, so both kinds
        // of missing profile are covered.
        create("home")
        run("delete Alice home")
        val unknownPlayer = listOf("create Carol a", "delete Carol a", "get Carol", "get Carol a", "list Carol", "set Carol a")
            .associateWith { "Could not find player Carol!" }
        val unknownProfile = listOf("delete Alice a", "get Alice a", "set Alice a", "delete Bob a", "get Bob a")
            .associateWith { "Pronouns profile a does not exist!" }
        val noProfile = mapOf("get Bob" to "Pronouns profile does not exist!", "set Bob a" to "Pronouns profile does not exist!",
            "list Bob" to "Player Bob does not have any pronouns profiles!", "get Alice" to "Pronouns profile does not exist!")
        // The three maps share no keys, so + drops no case; each line is also passed as the
        // failure message.
        for ((line, error) in unknownPlayer + unknownProfile + noProfile) {
            assertEquals(0 to listOf("[error] $error"), run(line), line)
        }
    }

    @Test
    fun `load gives back what was saved`() {
        create("work", "she", "her")
        create("home", "they", "them")
        run("set Alice work")
        // toMap copies only the outer maps; this still works because load builds new objects from
        // JSON and the comparison uses equals.
        val saved = PronounManager.pronouns.toMap() to PronounManager.pronounProfiles.toMap()
        // Initializing again reloads from the file that the commands above saved.
        Nicknamer().onInitializeClient()
        assertEquals(saved, PronounManager.pronouns to PronounManager.pronounProfiles)
    }
}
