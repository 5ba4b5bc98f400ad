/*
 * Client-only mixin that adds a callback at the head of method_1514 in class_310; the handler body
 * is empty, so the injection currently has no effect.
 */
package com.tordator.sortilege_archon_bridge.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value = EnvType.CLIENT)
@Mixin(class_310.class)
public class ExampleClientMixin {

    /**
     * Running at HEAD means any code added here executes before the target method's own body.
     */
    @Inject(at = @At("HEAD"), method = "method_1514")
    private void init(CallbackInfo info) {
        // This code is injected into the start of MinecraftClient.run()V
    }
}
