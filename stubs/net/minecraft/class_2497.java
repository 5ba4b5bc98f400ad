package net.minecraft;

/** Stand-in for Minecraft's NbtInt. */
public record class_2497(int value) implements class_2520 {
  @Override public byte type() { return 3; }
  @Override public class_2497 copy() { return this; }
  @Override public String toString() { return String.valueOf(value); }
}
