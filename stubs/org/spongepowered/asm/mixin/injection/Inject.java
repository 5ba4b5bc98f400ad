package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's @Inject. */
public @interface Inject {
  String[] method();
  At at();
  boolean cancellable() default false;
}
