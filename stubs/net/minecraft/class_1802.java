package net.minecraft;

/** Stand-in for Minecraft's Items. */
public class class_1802 {
  public static final class_1792 field_8162 = register("air"), field_8529 = register("book"),
      field_8550 = register("bucket"), field_8705 = register("water_bucket");

  private static class_1792 register(String id) {
    return class_2378.method_10230(class_7923.field_41178, new class_2960(id), new class_1792());
  }
}
