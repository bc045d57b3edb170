// Stand-in for Fabric API's client commands.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_2561
import net.minecraft.class_7157

interface FabricClientCommandSource {
    fun sendFeedback(message: class_2561)

    fun sendError(message: class_2561)
}

object ClientCommandManager {
    @JvmStatic fun literal(name: String) = LiteralArgumentBuilder<FabricClientCommandSource>(name)

    /**
     * The type is ignored here, so any word matches; Fabric API builds the argument with it.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun argument(name: String, type: StringArgumentType) = RequiredArgumentBuilder<FabricClientCommandSource>(name)
}

fun interface ClientCommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<FabricClientCommandSource>, registryAccess: class_7157)

    companion object {
        @JvmField val EVENT = Event<ClientCommandRegistrationCallback>()
    }
}
