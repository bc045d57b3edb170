// Stand-in for Brigadier's dispatcher: parses a typed line word by word through the registered tree.
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class CommandDispatcher<S> {
    private val root = LiteralArgumentBuilder<S>("")

    fun register(command: LiteralArgumentBuilder<S>) {
        root.then(command)
    }

    fun execute(input: String, source: S): Int {
        val arguments = mutableMapOf<String, Any>()
        var node: ArgumentBuilder<S, *> = root
        for (word in input.split(" ")) {
            // Unmatched words throw IllegalArgumentException in this stub, whereas Brigadier
            // throws CommandSyntaxException.
            node = node.arguments.firstOrNull { it is LiteralArgumentBuilder && it.literal == word }
                ?: node.arguments.filterIsInstance<RequiredArgumentBuilder<S>>().firstOrNull()?.also { arguments[it.name] = word }
                ?: throw IllegalArgumentException("Unknown command: $input")
        }
        val command = node.command ?: throw IllegalArgumentException("Incomplete command: $input")
        return command.run(CommandContext(source, arguments))
    }
}
