package net.minecraft;

/** Stand-in for Minecraft's ItemStack. */
public final class class_1799 {
  public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);
  private final class_1792 item;
  int count = 1;
  private class_2487 nbt;

  public class_1799(class_1792 item) { this.item = item; }

  public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
  public boolean method_7960() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; }
  public class_2487 method_7969() { return nbt; }
  public void method_7934(int amount) { count -= amount; }
  public boolean method_31574(class_1792 item) { return method_7909() == item; }

  public class_1799 method_7972() {
    if (method_7960()) return field_8037;
    class_1799 copy = new class_1799(item);
    copy.count = count;
    copy.nbt = nbt == null ? null : nbt.copy();
    return copy;
  }

  public class_2487 method_7948() {
    if (nbt == null) nbt = new class_2487();
    return nbt;
  }

  /**
   * Adds the NBT to the text, which Minecraft's stack text leaves out.
   */
  @Override
  public String toString() { return method_7960() ? "empty" : count + " " + item + (nbt == null ? "" : " " + nbt); }
}
