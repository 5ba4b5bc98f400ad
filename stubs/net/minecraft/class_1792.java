package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Item. */
public class class_1792 {
  public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
    return class_1271.method_22430(player.method_5998(hand));
  }

  public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

  public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

  @Override
  public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }
}
