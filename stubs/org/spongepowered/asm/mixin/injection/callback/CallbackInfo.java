package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's CallbackInfo. */
public class CallbackInfo {
  private boolean cancelled;

  public boolean isCancelled() { return cancelled; }
  /**
   * No cancellable check; Mixin throws when the injection is not cancellable.
   */
  public void cancel() { cancelled = true; }
}
