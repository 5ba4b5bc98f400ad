package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerEntity; what it is shown is printed, as its screen. */
public class class_1657 extends class_1309 {
  public class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
  public boolean sneaking;
  public final List<class_1799> dropped = new ArrayList<>();
  private final class_1656 abilities = new class_1656();
  private final class_1661 inventory = new class_1661();
  private final class_1796 cooldowns = new class_1796();

  public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
  public class_1799 method_6079() { return offHand; }
  public boolean method_5715() { return sneaking; }
  public void method_7353(class_2561 message, boolean overlay) { System.out.println((overlay ? "[action bar] " : "[chat] ") + message); }
  /**
   * Always (0, 64, 0), unlike Minecraft, which gives the player's own block position.
   */
  public class_2338 method_24515() { return new class_2338(0, 64, 0); }
  public class_1656 method_31549() { return abilities; }
  public class_1661 method_31548() { return inventory; }
  public class_1796 method_7357() { return cooldowns; }
  /**
   * Only records the stack; Minecraft spawns it in the world.
   */
  public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }
}
