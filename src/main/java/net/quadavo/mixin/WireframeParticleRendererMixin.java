/*
 * Renders particles as outlines while WireframeClient.wireframeParticles is true. Polygon mode is
 * set to lines for both faces on entry to class_702.renderParticles and put back to filled when it
 * returns, so drawing outside that call stays filled.
 */
package net.quadavo.mixin;

import net.quadavo.WireframeClient;
import net.minecraft.class_4184;
import net.minecraft.class_702;
import net.minecraft.class_765;

import org.lwjgl.opengl.GL11C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_702.class)
public class WireframeParticleRendererMixin {
    @Inject(method = "renderParticles", at = @At("HEAD"))
    private void renderBegin(class_765 lightmapTextureManager, class_4184 camera, float tickDelta, CallbackInfo ci) {
        if (WireframeClient.wireframeParticles)
            GL11C.glPolygonMode(GL11C.GL_FRONT_AND_BACK, GL11C.GL_LINE);
    }

    /**
     * RETURN injects at every return point of renderParticles, not only the last one.
     */
    @Inject(method = "renderParticles", at = @At("RETURN"))
    private void renderEnd(class_765 lightmapTextureManager, class_4184 camera, float tickDelta, CallbackInfo ci) {
        if (WireframeClient.wireframeParticles)
            GL11C.glPolygonMode(GL11C.GL_FRONT_AND_BACK, GL11C.GL_FILL);
    }
}
