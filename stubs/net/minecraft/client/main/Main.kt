// Stand-in for the game's launcher, not shipped in the mod jar: it does the host's part alone, as
// Minecraft, Fabric Loader and Mixin would, and then plays the commands given to it as a player.
package net.minecraft.client.main

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.datagen.v1.*
import net.minecraft.*
import net.quadavo.WireframeClient
import org.lwjgl.glfw.GLFW
import org.lwjgl.opengl.GL
import org.lwjgl.opengl.GL11C
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

object Main {
    private fun json(path: String): JsonObject =
        JsonParser.parseReader(Main::class.java.getResourceAsStream("/$path")!!.reader()).asJsonObject

    private val mod = json("fabric.mod.json")
    private val keys = GLFW::class.java.fields.filter { it.name.startsWith("GLFW_KEY_") }

    val mixins = json(mod["mixins"].asJsonArray[0].asString).let { config ->
        config["client"].asJsonArray.map { Class.forName(config["package"].asString + "." + it.asString) }
    }

    /** The game window: hidden, with its OpenGL context current. */
    fun openWindow() {
        GLFW.glfwInit()
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE)
        GLFW.glfwMakeContextCurrent(GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0))
        GL.createCapabilities()
    }

    /** The mod's entrypoints of one kind, as the kotlin adapter gives them: each object's INSTANCE. */
    fun entrypoints(kind: String) = mod["entrypoints"].asJsonObject[kind]?.asJsonArray
        ?.map { Class.forName(it.asJsonObject["value"].asString).getField("INSTANCE").get(null) } ?: emptyList()

    /** Runs the main, then the client entrypoints; returns the key bindings as Controls lists them. */
    fun loadMod(): List<String> {
        entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
        entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
        val lang = json("assets/${mod["id"].asString}/lang/en_us.json")
        fun name(key: String) = lang[key]?.asString ?: key
        return class_304.all.map { "${name(it.category)}: ${name(it.translationKey)} = ${keyName(it.code)}" }
    }

    fun keyCode(name: String) = name.toIntOrNull() ?: keys.firstOrNull { it.name == "GLFW_KEY_" + name.uppercase() }?.getInt(null)

    fun keyName(code: Int) = keys.firstOrNull { it.getInt(null) == code }?.name?.removePrefix("GLFW_KEY_") ?: "$code"

    fun tick(client: class_310) = ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client)

    fun key(client: class_310, code: Int) {
        class_304.onKeyPressed(code)
        tick(client)
    }

    /** Clicks the open screen's checkbox with that label, the mouse on it; false when there is none. */
    fun click(client: class_310, label: String): Boolean {
        val box = client.field_1755?.method_25396()?.firstOrNull { it.label.string == label } ?: return false
        client.field_1729.x = box.x + 1.0
        client.field_1729.y = box.y + 1.0
        box.method_25348(client.field_1729.x, client.field_1729.y)
        return true
    }

    fun render(client: class_310) = class_332().also {
        client.field_1755?.method_25394(it, client.field_1729.x.toInt(), client.field_1729.y.toInt(), 0f)
    }.drawn

    fun polygonMode() = IntArray(2).also { GL11C.glGetIntegerv(GL11C.GL_POLYGON_MODE, it) }[0]

    /** Calls the method with its mixins' handlers around it, as woven; returns the polygon mode it drew in. */
    fun draw(target: Any, name: String): Int {
        val method = target.javaClass.methods.first { it.name == name }
        val args = method.parameterTypes.map {
            if (it.isPrimitive) java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(it, 1), 0) else it.getConstructor().newInstance()
        }.toTypedArray()
        // Unlike Mixin, which weaves handlers into the target method's bytecode, this stub calls
        // each handler by reflection on a new instance of its mixin class. It handles only the
        // HEAD, TAIL and RETURN points, passes default primitives or no-argument-constructed
        // objects in place of the game's real arguments, and gives a CallbackInfo that cannot be
        // cancelled.
        fun inject(vararg at: String) = mixins.forEach { mixin ->
            mixin.declaredMethods.filter { m -> m.getAnnotation(Inject::class.java)?.let { name in it.method && it.at.any { a -> a.value in at } } == true }
                .forEach { it.isAccessible = true; it.invoke(mixin.getConstructor().newInstance(), *args, CallbackInfo(name, false)) }
        }
        inject("HEAD")
        method.invoke(target, *args)
        val mode = polygonMode()
        inject("TAIL", "RETURN")
        return mode
    }

    fun frame(): List<Pair<String, Int>> {
        val world = class_761()
        val draws = listOf("renderLayer" to world, "renderEntity" to world, "renderParticles" to class_702())
        return draws.map { (name, target) -> name to draw(target, name) } + ("after the frame" to polygonMode())
    }

    @JvmStatic
    fun main(args: Array<String>) {
        openWindow()
        loadMod().forEach { println("key binding: $it") }
        val client = class_310()
        val words = args.iterator()
        fun next() = if (words.hasNext()) words.next() else ""
        for (word in words) when (word) {
            "key" -> next().let { name ->
                val code = keyCode(name) ?: return@let println("unknown key: $name")
                key(client, code)
                println("open screen: " + (client.field_1755?.let { "${it.javaClass.simpleName} \"${it.title.string}\"" } ?: "none"))
            }
            "click" -> next().let { println(if (click(client, it)) "flags: " + WireframeClient.run {
                "world=$wireframeWorld entity=$wireframeEntity particles=$wireframeParticles gui=$wireframeGUI all=$wireframeAll"
            } else "no checkbox: $it") }
            "screen" -> render(client).forEach(::println)
            "frame" -> frame().forEach { (name, mode) -> println("$name: " + (mapOf(GL11C.GL_LINE to "line", GL11C.GL_FILL to "fill")[mode] ?: mode)) }
            "datagen" -> {
                entrypoints("fabric-datagen").forEach { (it as DataGeneratorEntrypoint).onInitializeDataGenerator(FabricDataGenerator()) }
                println("data generation done")
            }
            else -> println("unknown command: $word")
        }
    }
}
