package net.minecraft;

/** Stand-in for Minecraft's World: a sound played is printed, as the stand-in's speaker. */
public abstract class class_1937 {
  private final boolean client;

  protected class_1937(boolean client) { this.client = client; }

  public boolean method_8608() { return client; }

  public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    System.out.println("[sound] " + sound + " at " + pos + ", volume " + volume + ", pitch " + pitch);
  }
}
