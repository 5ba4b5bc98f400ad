package net.minecraft;

/** Stand-in for Minecraft's Recipe. */
public interface class_1860<C> {
  boolean method_8115(C inventory, class_1937 world);
  class_1799 method_8116(C inventory, class_5455 registryManager);
  /**
   * Abstract here, while Minecraft gives a default that returns each slot's recipe remainder.
   */
  class_2371<class_1799> method_8111(C inventory);
  boolean method_8113(int width, int height);
  class_1865<?> method_8119();
}
