package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's @At. */
public @interface At {
  String value();
}
