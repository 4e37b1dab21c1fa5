/*
 * Options screen with five checkboxes that mirror and edit the mode flags held by WireframeClient,
 * plus a title and a footer note. On initialization each checkbox is built from the current flag
 * values and registered with the screen. Each callback writes its flag back at once, so changes
 * apply without a save step. The All box also drives the World, Entity and Particle boxes by
 * clicking them. Rendering forces filled polygon mode first whenever GUI wireframe is on.
 */
package net.quadavo.screen

import net.quadavo.WireframeClient
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4286
import net.minecraft.class_437
import net.minecraft.class_7919

import org.lwjgl.opengl.GL11

@Environment(EnvType.CLIENT)
class WireframeOptionsScreen : class_437(class_2561.method_43470("Wireframe")) {
    /**
     * These are assigned in the init method and read later by the All callback, so touching them
     * before init has run would throw.
     */
    lateinit var allButton: class_4286
    lateinit var worldButton: class_4286
    lateinit var entityButton: class_4286
    lateinit var particleButton: class_4286
    lateinit var guiButton: class_4286

    /**
     * The boxes are stacked 30 pixels apart, from y 50 to y 170, with their left edge 100 pixels
     * left of center; with width 400 each box starts at x 100.
     */
    override fun method_25426() {
        allButton = class_4286.method_54787(class_2561.method_43470("All"), field_22793)
                .method_54789(field_22789 / 2 - 100, 50)
                .method_54794(WireframeClient.wireframeWorld && WireframeClient.wireframeEntity && WireframeClient.wireframeParticles && WireframeClient.wireframeGUI)
                .method_54793(class_7919.method_47407(class_2561.method_43470("Toggles all wireframe modes.")))
                .method_54791 { _, checked ->
                    WireframeClient.wireframeAll = checked
                    // The flags are also set directly, so they hold the new value even when a box
                    // below already matches and is not clicked.
                    WireframeClient.wireframeEntity = checked
                    WireframeClient.wireframeWorld = checked
                    WireframeClient.wireframeParticles = checked

                    // Click the other boxes that differ, at the mouse position, so they follow along
                    if (worldButton.method_20372() != checked) worldButton.method_25348(
                        field_22787?.field_1729?.method_1603() ?: 0.0,
                        field_22787?.field_1729?.method_1604() ?: 0.0
                    )
                    if (entityButton.method_20372() != checked) entityButton.method_25348(
                        field_22787?.field_1729?.method_1603() ?: 0.0,
                        field_22787?.field_1729?.method_1604() ?: 0.0
                    )
                    if (particleButton.method_20372() != checked) particleButton.method_25348(
                        field_22787?.field_1729?.method_1603() ?: 0.0,
                        field_22787?.field_1729?.method_1604() ?: 0.0
                    )
                }
                .method_54788()

        worldButton = class_4286.method_54787(class_2561.method_43470("World"), field_22793)
                .method_54789(field_22789 / 2 - 100, 80)
                .method_54794(WireframeClient.wireframeWorld)
                .method_54793(class_7919.method_47407(class_2561.method_43470("Toggles world wireframe.")))
                .method_54791 { _, checked ->
                    WireframeClient.wireframeWorld = checked
                }
                .method_54788()

        entityButton = class_4286.method_54787(class_2561.method_43470("Entity"), field_22793)
                .method_54789(field_22789 / 2 - 100, 110)
                .method_54794(WireframeClient.wireframeEntity)
                .method_54793(class_7919.method_47407(class_2561.method_43470("Toggles entities wireframe.")))
                .method_54791 { _, checked ->
                    WireframeClient.wireframeEntity = checked
                }
                .method_54788()

        particleButton = class_4286.method_54787(class_2561.method_43470("Particle"), field_22793)
                .method_54789(field_22789 / 2 - 100, 140)
                .method_54794(WireframeClient.wireframeParticles)
                .method_54793(class_7919.method_47407(class_2561.method_43470("Toggles particle wireframe.")))
                .method_54791 { _, checked ->
                    WireframeClient.wireframeParticles = checked
                }
                .method_54788()

        guiButton = class_4286.method_54787(class_2561.method_43470("GUI"), field_22793)
                .method_54789(field_22789 / 2 - 100, 170)
                .method_54794(WireframeClient.wireframeGUI)
                .method_54793(class_7919.method_47407(class_2561.method_43470("Toggles GUI wireframe - excluding this.")))
                .method_54791 { _, checked ->
                    WireframeClient.wireframeGUI = checked
                }
                .method_54788()

        method_37063(allButton)
        method_37063(worldButton)
        method_37063(entityButton)
        method_37063(particleButton)
        method_37063(guiButton)
    }

    override fun method_25394(context: class_332?, mouseX: Int, mouseY: Int, delta: Float) {
        // Keep this screen drawn solid while GUI wireframe is on
        if (WireframeClient.wireframeGUI) {
            // Polygon mode is global OpenGL state, so it has to be set before super draws the
            // background and widgets.
            GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_FILL)
        }

        super.method_25394(context, mouseX, mouseY, delta)
        // The title and the footer are centered on x = width / 2, at y 20 and at 40 pixels above
        // the bottom. The null-checked calls draw nothing when context is null.
        context?.method_27534(
            field_22793,
            class_2561.method_43470("Wireframe Settings"),
            field_22789 / 2,
            20,
            16777215
        )
        context?.method_27534(
            field_22793,
            class_2561.method_43470("Note: Thank you for using Wireframe, more updates coming soon!").method_27692(class_124.field_1056),
            field_22789 / 2,
            field_22790 - 40,
            16777215
        )
    }
}
