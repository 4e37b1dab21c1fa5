// Stand-in for the Minecraft 1.21 client classes that the mod calls, under their intermediary names:
// plain working parts and no renderer. For builds, runs and tests only; not shipped in the mod jar.
package net.minecraft

import org.joml.Matrix4f

class class_2561 private constructor(val string: String) {
    var formatting: class_124? = null

    fun method_27692(formatting: class_124) = apply { this.formatting = formatting }

    companion object {
        @JvmStatic
        fun method_43470(string: String) = class_2561(string)
    }
}

enum class class_124 { field_1056 }

class class_327

/** Draw context: keeps a list of what was drawn in place of rasterising it. */
class class_332 {
    val drawn = mutableListOf<String>()

    fun method_27534(textRenderer: class_327, text: class_2561, centerX: Int, y: Int, color: Int) {
        drawn += "text \"${text.string}\" at ($centerX, $y)"
    }
}

class class_7919 private constructor(val text: class_2561) {
    companion object {
        @JvmStatic
        fun method_47407(text: class_2561) = class_7919(text)
    }
}

/** Checkbox: a click toggles it and hands the new state to its callback. */
class class_4286 private constructor(val label: class_2561, val x: Int, val y: Int, private var checked: Boolean, private val callback: Callback?) {
    fun method_25348(mouseX: Double, mouseY: Double) {
        checked = !checked
        callback?.onValueChange(this, checked)
    }

    fun method_20372() = checked

    fun render(context: class_332) {
        context.drawn += "checkbox \"${label.string}\" at ($x, $y) " + if (checked) "checked" else "unchecked"
    }

    fun interface Callback {
        fun onValueChange(checkbox: class_4286, checked: Boolean)
    }

    class Builder(private val label: class_2561) {
        private var x = 0
        private var y = 0
        private var checked = false
        private var callback: Callback? = null

        fun method_54789(x: Int, y: Int) = apply { this.x = x; this.y = y }
        fun method_54794(checked: Boolean) = apply { this.checked = checked }
        fun method_54793(tooltip: class_7919) = this
        fun method_54791(callback: Callback) = apply { this.callback = callback }
        fun method_54788() = class_4286(label, x, y, checked, callback)
    }

    companion object {
        @JvmStatic
        fun method_54787(label: class_2561, textRenderer: class_327) = Builder(label)
    }
}

open class class_437(val title: class_2561) {
    var field_22787: class_310? = null
    var field_22793 = class_327()
    var field_22789 = 0
    var field_22790 = 0
    private val children = mutableListOf<class_4286>()

    open fun method_25426() {}

    open fun method_25394(context: class_332?, mouseX: Int, mouseY: Int, delta: Float) {
        if (context != null) children.forEach { it.render(context) }
    }

    fun method_37063(child: class_4286) = child.also { children += it }

    fun method_25423(client: class_310?, width: Int, height: Int) {
        field_22787 = client
        field_22789 = width
        field_22790 = height
        children.clear()
        method_25426()
    }

    fun method_25396(): List<class_4286> = children
}

/** The client: its mouse and open screen, in the game's default 854 by 480 window. */
class class_310 {
    val field_1729 = class_312()
    var field_1755: class_437? = null

    fun method_1507(screen: class_437?) {
        field_1755 = screen
        screen?.method_25423(this, 854, 480)
    }
}

class class_312 {
    var x = 0.0
    var y = 0.0

    fun method_1603() = x
    fun method_1604() = y
}

class class_304(val translationKey: String, val type: class_3675.class_307, val code: Int, val category: String) {
    private var timesPressed = 0

    fun method_1436(): Boolean {
        if (timesPressed == 0) return false
        timesPressed--
        return true
    }

    companion object {
        /** The game's key bindings, as its Controls screen lists them. */
        val all = mutableListOf<class_304>()

        /** What the game calls when a key goes down. */
        fun onKeyPressed(code: Int) = all.filter { it.code == code }.forEach { it.timesPressed++ }
    }
}

class class_3675 {
    enum class class_307 { field_1668 }
}

/** The mixins' targets, which draw nothing here. */
class class_761 {
    fun renderLayer(renderLayer: class_1921, x: Double, y: Double, z: Double, matrix4f: Matrix4f, positionMatrix: Matrix4f) {}
    fun renderEntity(entity: class_1297, cameraX: Double, cameraY: Double, cameraZ: Double, tickDelta: Float, matrices: class_4587, vertexConsumers: class_4597) {}
}

class class_702 {
    fun renderParticles(lightmapTextureManager: class_765, camera: class_4184, tickDelta: Float) {}
}

class class_1921
class class_1297
class class_4587
class class_4597
class class_765
class class_4184
