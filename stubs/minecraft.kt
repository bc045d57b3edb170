// Stand-in for the Minecraft client's classes that the mod calls, under their intermediary names.
package net.minecraft

import com.mojang.authlib.GameProfile

/** Chat text; the game reads it through toString(). */
class class_2561 private constructor(private val text: StringBuilder) {
    fun method_10852(text: class_2561) = apply { this.text.append(text) }

    fun method_27693(string: String) = apply { text.append(string) }

    /**
     * This gives the plain text. The game's toString gives a debug form instead.
     */
    override fun toString() = text.toString()

    companion object {
        @JvmStatic fun method_43470(string: String) = class_2561(StringBuilder(string))
    }
}

/** The client; its connection is null until a world is joined. */
class class_310 {
    var connection: class_634? = null

    fun method_1562() = connection

    companion object {
        private val instance = class_310()

        @JvmStatic fun method_1551() = instance
    }
}

/** The connection to a world, with its player list by name. */
class class_634(private val players: Map<String, class_640>) {
    fun method_2874(name: String) = players[name]
}

/** A player-list entry. */
class class_640(private val profile: GameProfile) {
    fun method_2966() = profile
}

/** The registry access handed to command registration. */
class class_7157
