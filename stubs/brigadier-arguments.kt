// Stand-in for Brigadier's string argument type; only single words.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext

class StringArgumentType private constructor() {
    companion object {
        /**
         * Any word is accepted here, unlike Brigadier, whose word() allows only letters, digits
         * and _ - . +.
         */
        @JvmStatic fun word() = StringArgumentType()

        @JvmStatic fun getString(context: CommandContext<*>, name: String) = context.arguments[name] as String
    }
}
