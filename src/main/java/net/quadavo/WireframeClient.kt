/*
 * Client entry point that registers a keybinding with Delete as its default key. After every
 * client tick it opens a new wireframe options screen if that key was pressed. It also holds the
 * mode flags that the options screen reads and writes.
 */
package net.quadavo

import net.quadavo.screen.WireframeOptionsScreen
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_3675

import org.lwjgl.glfw.GLFW

object WireframeClient : ClientModInitializer {
	private lateinit var toggleWireframe : class_304
	@JvmField
	var wireframeWorld = false
	@JvmField
	var wireframeEntity = false
	@JvmField
	var wireframeParticles = false
	@JvmField
	var wireframeGUI = false
	@JvmField
	var wireframeAll = false

	override fun onInitializeClient() {
		toggleWireframe = KeyBindingHelper.registerKeyBinding(
			class_304(
				"key." + Wireframe.MOD_ID + ".wireframe",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_DELETE,
				"category." + Wireframe.MOD_ID
			)
		)
		ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client ->
			if (toggleWireframe.method_1436()) {
				client.method_1507(WireframeOptionsScreen())
			}
		})
	}
}
