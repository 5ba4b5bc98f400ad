package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerInventory. */
public class class_1661 {
  public final List<class_1799> stacks = new ArrayList<>();

  public boolean method_7394(class_1799 stack) {
    if (stack.method_7960() || stacks.size() >= 36) return false;
    // Appends a copy without merging it into equal stacks, unlike Minecraft's inventory.
    stacks.add(stack.method_7972());
    stack.method_7934(stack.count);
    return true;
  }
}
