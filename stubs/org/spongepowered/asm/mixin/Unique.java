package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's @Unique. */
public @interface Unique {}
