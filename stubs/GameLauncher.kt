// Stand-in for the Minecraft client started by Fabric Loader: loads the mod from its fabric.mod.json,
// joins a world with the players named on the command line and runs the "/" lines typed on standard
// input as client commands.
import com.google.gson.JsonParser
import com.mojang.authlib.GameProfile
import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_634
import net.minecraft.class_640
import net.minecraft.class_7157
import java.util.UUID

fun main(args: Array<String>) {
    val loader = Thread.currentThread().contextClassLoader
    val mod = JsonParser.parseReader(loader.getResourceAsStream("fabric.mod.json")!!.reader()).asJsonObject
    mod.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach {
        (loader.loadClass(it.asString).getConstructor().newInstance() as ClientModInitializer).onInitializeClient()
    }

    class_310.method_1551().connection = class_634(args.associateWith {
        class_640(GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:$it".toByteArray()), it))
    })
    val dispatcher = CommandDispatcher<FabricClientCommandSource>()
    ClientCommandRegistrationCallback.EVENT.listeners.forEach { it.register(dispatcher, class_7157()) }

    val source = object : FabricClientCommandSource {
        override fun sendFeedback(message: class_2561) = println(message)

        override fun sendError(message: class_2561) = println("[error] $message")
    }
    generateSequence(::readLine).filter { it.startsWith("/") }.forEach {
        try {
            dispatcher.execute(it.substring(1), source)
        } catch (e: Exception) {
            println("[error] ${e.message ?: e}")
        }
    }
}
