/*
 * Draws entities as outlines when WireframeClient.wireframeEntity is set, by switching OpenGL
 * polygon mode to lines for both faces at the start of class_761.renderEntity and back to filled
 * at its end. Both injections read the same static flag, so the line mode and the restore to fill
 * come as a pair around one call.
 */
package net.quadavo.mixin;

import net.quadavo.WireframeClient;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import org.lwjgl.opengl.GL11C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_761.class)
public class WireframeEntityRendererMixin {
    /**
     * HEAD runs this before any of renderEntity's own code.
     */
    @Inject(method = "renderEntity", at = @At("HEAD"))
    private void renderEntityBegin(class_1297 entity, double cameraX, double cameraY, double cameraZ, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
        if (WireframeClient.wireframeEntity)
            GL11C.glPolygonMode(GL11C.GL_FRONT_AND_BACK, GL11C.GL_LINE);
    }

    /**
     * TAIL places this just before the final return of renderEntity.
     */
    @Inject(method = "renderEntity", at = @At("TAIL"))
    private void renderEntityEnd(class_1297 entity, double cameraX, double cameraY, double cameraZ, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
        if (WireframeClient.wireframeEntity)
            GL11C.glPolygonMode(GL11C.GL_FRONT_AND_BACK, GL11C.GL_FILL);
    }
}
