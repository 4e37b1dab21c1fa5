/*
 * Drives the Wireframe mod through the stub launcher in Main. One hidden window and one mod load
 * serve every test, while each test gets a fresh client and starts with all five flags false. The
 * tests check the registered entrypoints, key binding and mixins, and that DELETE opens the
 * options screen. They also check how the checkboxes are laid out, mirror the flags and set them,
 * and which polygon mode each hooked render call runs in.
 */
package net.quadavo

import kotlin.reflect.KMutableProperty0
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.client.main.Main
import net.quadavo.mixin.*
import net.quadavo.screen.WireframeOptionsScreen
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW
import org.lwjgl.opengl.GL11C

class WireframeTest {
    companion object {
        lateinit var bindings: List<String>

        @JvmStatic
        @BeforeAll
        fun load() {
            Main.openWindow()
            bindings = Main.loadMod()
        }
    }

    private val client = class_310()
    /**
     * Order matters: world, entity, particles, GUI, all. boxes() pairs the first four with labels,
     * and wireframe() uses the first three's index as the index into frame()'s draw calls.
     */
    private val flags = WireframeClient.run { listOf(::wireframeWorld, ::wireframeEntity, ::wireframeParticles, ::wireframeGUI, ::wireframeAll) }

    @BeforeEach
    fun reset() = flags.forEach { it.set(false) }

    /**
     * Setting the screen on the client runs its init at 854 by 480, so the list holds freshly
     * built checkboxes.
     */
    private fun open() = WireframeOptionsScreen().also { client.method_1507(it) }.method_25396()

    /** The boxes' states on a screen opened with these flags set. */
    private fun checked(vararg set: KMutableProperty0<Boolean>): List<Boolean> {
        reset()
        set.forEach { it.set(true) }
        return open().map { it.method_20372() }
    }

    @Test
    fun loading() {
        assertEquals(listOf(Wireframe, WireframeClient), Main.entrypoints("main") + Main.entrypoints("client"))
        val binding = class_304.all.single()
        assertEquals("key.wireframe.wireframe" to "category.wireframe", binding.translationKey to binding.category)
        assertEquals(listOf("Wireframe: Wireframe Settings = DELETE"), bindings)
        assertEquals(listOf(WireframeRendererMixin::class.java, WireframeEntityRendererMixin::class.java, WireframeParticleRendererMixin::class.java), Main.mixins)
    }

    @Test
    fun key() {
        // A tick with no key pressed, then a key the mod does not bind, must leave no screen open.
        Main.tick(client)
        Main.key(client, GLFW.GLFW_KEY_A)
        assertNull(client.field_1755)
        Main.key(client, GLFW.GLFW_KEY_DELETE)
        val screen = client.field_1755
        assertTrue(screen is WireframeOptionsScreen)
        // A later tick with no new press must keep the same screen, so one press counts only once.
        Main.tick(client)
        assertSame(screen, client.field_1755)
    }

    @Test
    fun screen() {
        val boxes = open()
        assertEquals(listOf("All" to 50, "World" to 80, "Entity" to 110, "Particle" to 140, "GUI" to 170), boxes.map { it.label.string to it.y })
        // 427 is half the stub's 854 width. The boxes sit 100 to its left, and the title and note
        // are centred on it.
        assertTrue(boxes.all { it.x == 327 })
        val drawn = Main.render(client)
        assertTrue("text \"Wireframe Settings\" at (427, 20)" in drawn)
        assertTrue(drawn.any { it.startsWith("text \"Note:") && it.endsWith("at (427, 440)") })
        val (world, entity, particles, gui, all) = flags
        // Box order is All, World, Entity, Particle, GUI. The All box follows the other four
        // flags, not wireframeAll: it stays unchecked with only wireframeAll set.
        assertEquals(listOf(false, false, true, false, false), checked(entity))
        assertEquals(listOf(false, false, false, false, false), checked(all))
        assertEquals(listOf(false, true, true, true, false), checked(world, entity, particles))
        assertEquals(listOf(true, true, true, true, true), checked(world, entity, particles, gui))
    }

    @Test
    fun boxes() {
        open()
        for ((label, flag) in listOf("World", "Entity", "Particle", "GUI").zip(flags)) {
            Main.click(client, label)
            assertTrue(flag.get(), label)
            Main.click(client, label)
            assertFalse(flag.get(), label)
        }
        // Clicking All after World turns on world, entity, particles and all but leaves GUI off,
        // and the open screen's boxes must show this without reopening.
        Main.click(client, "World")
        Main.click(client, "All")
        assertEquals(listOf(true, true, true, false, true), flags.map { it.get() })
        assertEquals(listOf(true, true, true, false), client.field_1755!!.method_25396().drop(1).map { it.method_20372() })
    }

    @Test
    fun wireframe() {
        assertEquals(List(4) { GL11C.GL_FILL }, Main.frame().map { it.second })
        flags.take(3).forEachIndexed { i, flag ->
            flag.set(true)
            // Flag i must switch only draw i to line mode, and the fourth entry shows fill is back
            // after the frame.
            assertEquals(List(4) { if (it == i) GL11C.GL_LINE else GL11C.GL_FILL }, Main.frame().map { it.second })
            flag.set(false)
        }
        // Rendering the options screen must end in fill mode even with line mode set beforehand
        // and the GUI flag on.
        GL11C.glPolygonMode(GL11C.GL_FRONT_AND_BACK, GL11C.GL_LINE)
        WireframeClient.wireframeGUI = true
        open()
        Main.render(client)
        assertEquals(GL11C.GL_FILL, Main.polygonMode())
    }
}
