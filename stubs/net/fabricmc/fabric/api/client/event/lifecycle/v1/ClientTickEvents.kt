// Stand-in for Fabric API's client tick events. For builds, runs and tests only; not shipped.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.minecraft.class_310

/** An event: its invoker calls every registered listener. */
class Event<T>(private val combine: (List<T>) -> T) {
    private val listeners = mutableListOf<T>()

    fun register(listener: T) {
        listeners += listener
    }

    fun invoker() = combine(listeners)
}

object ClientTickEvents {
    @JvmField
    val END_CLIENT_TICK = Event<EndTick> { listeners -> EndTick { client -> listeners.forEach { it.onEndTick(client) } } }

    fun interface EndTick {
        fun onEndTick(client: class_310)
    }
}
