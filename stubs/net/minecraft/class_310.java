package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient (client only); run() is its main loop. */
public class class_310 {
  /**
   * Returns at once here; Minecraft's run loops until the game closes.
   */
  public void method_1514() {}
}
