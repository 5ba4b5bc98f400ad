package net.minecraft;

/** Stand-in for Minecraft's Text. A translatable text shows its key, as one with no translation does. */
public interface class_2561 {
  static class_5250 method_43470(String text) { return new class_5250(text); }
  static class_5250 method_43471(String key) { return new class_5250(key); }
  static class_5250 method_43473() { return new class_5250(""); }

  class_5250 method_27661();
}
