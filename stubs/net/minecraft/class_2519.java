package net.minecraft;

/** Stand-in for Minecraft's NbtString. */
public record class_2519(String value) implements class_2520 {
  public static class_2519 method_23256(String value) { return new class_2519(value); }

  @Override public byte type() { return 8; }
  @Override public class_2519 copy() { return this; }
  /**
   * Quotes without escaping, unlike Minecraft, which escapes inner quotes.
   */
  @Override public String toString() { return '"' + value + '"'; }
}
