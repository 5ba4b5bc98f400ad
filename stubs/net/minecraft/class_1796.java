package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemCooldownManager. */
public class class_1796 {
  public final Map<class_1792, Integer> cooldowns = new HashMap<>();

  /**
   * Stores the ticks only and never counts them down, unlike Minecraft, where cooldowns expire
   * over time.
   */
  public void method_7906(class_1792 item, int ticks) { cooldowns.put(item, ticks); }
}
