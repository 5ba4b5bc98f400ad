package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's LivingEntity. */
public abstract class class_1309 {
  public final Map<String, Double> attributes = new HashMap<>();
}
