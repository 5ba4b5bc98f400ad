package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's NbtCompound: NBT elements by key. */
public class class_2487 implements class_2520 {
  private final Map<String, class_2520> entries = new LinkedHashMap<>();

  public boolean method_10545(String key) { return entries.containsKey(key); }
  /**
   * Type 99 matches nothing here, where Minecraft's NbtCompound takes it as any number.
   */
  public boolean method_10573(String key, int type) { return entries.containsKey(key) && entries.get(key).type() == type; }
  /**
   * Only an int element gives its value; Minecraft reads any numeric element.
   */
  public int method_10550(String key) { return entries.get(key) instanceof class_2497 i ? i.value() : 0; }
  public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.value() : ""; }
  public void method_10569(String key, int value) { entries.put(key, new class_2497(value)); }
  public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }
  public void method_10566(String key, class_2520 element) { entries.put(key, element); }
  public void method_10551(String key) { entries.remove(key); }

  /** The stored list when it is empty or holds that type, else a new list that is not stored. */
  public class_2499 method_10554(String key, int type) {
    if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).type() == type)) return list;
    return new class_2499();
  }

  @Override public byte type() { return 10; }

  @Override
  public class_2487 copy() {
    class_2487 copy = new class_2487();
    entries.forEach((key, element) -> copy.entries.put(key, element.copy()));
    return copy;
  }

  @Override public String toString() { return entries.toString(); }
}
