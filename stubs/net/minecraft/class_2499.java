package net.minecraft;

import java.util.ArrayList;

/** Stand-in for Minecraft's NbtList. */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
  public String method_10608(int index) {
    return index >= 0 && index < size() && get(index) instanceof class_2519 s ? s.value() : "";
  }

  public class_2520 method_10536(int index) { return remove(index); }

  @Override public byte type() { return 9; }

  @Override
  public class_2499 copy() {
    class_2499 copy = new class_2499();
    for (class_2520 element : this) copy.add(element.copy());
    return copy;
  }
}
