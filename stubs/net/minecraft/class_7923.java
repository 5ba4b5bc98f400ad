package net.minecraft;

/** Stand-in for Minecraft's Registries. */
public class class_7923 {
  public static final class_7922<class_1792> field_41178 = new class_7922<>(new class_2960("air"));
  public static final class_2378<class_1865<?>> field_41189 = new class_7922<>(null);
}
