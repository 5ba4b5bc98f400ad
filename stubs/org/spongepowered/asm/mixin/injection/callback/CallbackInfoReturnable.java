package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's CallbackInfoReturnable. */
public class CallbackInfoReturnable<R> extends CallbackInfo {
  private R returnValue;

  public R getReturnValue() { return returnValue; }
  /**
   * Does not cancel, unlike Mixin, where setting a return value also cancels.
   */
  public void setReturnValue(R returnValue) { this.returnValue = returnValue; }
}
