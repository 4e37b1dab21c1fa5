/*
 * Shows each layer passed to class_761.renderLayer as outlines when WireframeClient.wireframeWorld
 * is set. The mode goes to GL_LINE before the layer is drawn and back to GL_FILL at the end,
 * leaving filled mode in place for whatever renders next.
 */
package net.quadavo.mixin;

import net.quadavo.WireframeClient;
import net.minecraft.class_1921;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_761.class)
public class WireframeRendererMixin {
    @Inject(method = "renderLayer", at = @At("HEAD"))
    private void renderWorldBegin(class_1921 renderLayer, double x, double y, double z, Matrix4f matrix4f, Matrix4f positionMatrix, CallbackInfo ci) {
        if (WireframeClient.wireframeWorld)
            GL11C.glPolygonMode(GL11C.GL_FRONT_AND_BACK, GL11C.GL_LINE);
    }

    /**
     * This is the matching restore, and TAIL runs it just before the final return of renderLayer.
     */
    @Inject(method = "renderLayer", at = @At("TAIL"))
    private void renderWorldEnd(class_1921 renderLayer, double x, double y, double z, Matrix4f matrix4f, Matrix4f positionMatrix, CallbackInfo ci) {
        if (WireframeClient.wireframeWorld)
            GL11C.glPolygonMode(GL11C.GL_FRONT_AND_BACK, GL11C.GL_FILL);
    }
}
