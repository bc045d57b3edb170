// Stand-in for Brigadier's builders of the command tree.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command

@Suppress("UNCHECKED_CAST")
abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>> {
    val arguments = mutableListOf<ArgumentBuilder<S, *>>()
    var command: Command<S>? = null

    /**
     * Duplicates are kept here, whereas Brigadier merges children with the same name.
     */
    fun then(argument: ArgumentBuilder<S, *>): T = apply { arguments += argument } as T

    fun executes(command: Command<S>): T = apply { this.command = command } as T
}

class LiteralArgumentBuilder<S>(val literal: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>()

/** A word argument: it takes the typed word as its value. */
class RequiredArgumentBuilder<S>(val name: String) : ArgumentBuilder<S, RequiredArgumentBuilder<S>>()
