// Stand-in for Fabric API's key binding helper. For builds, runs and tests only; not shipped.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
    fun registerKeyBinding(keyBinding: class_304) = keyBinding.also { class_304.all += it }
}
