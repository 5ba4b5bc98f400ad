package net.minecraft;

import com.google.gson.JsonObject;

/** Stand-in for Minecraft's SpecialRecipeSerializer. */
public class class_1866<T extends class_1860<?>> implements class_1865<T> {
  private final class_7711<T> factory;

  public class_1866(class_7711<T> factory) { this.factory = factory; }

  @Override
  public T method_8121(class_2960 id, JsonObject json) {
    String name = json.has("category") ? json.get("category").getAsString() : "misc";
    class_7710 category = class_7710.MISC;
    // Case is ignored here; Minecraft matches the lower-case name exactly, also falling back to
    // misc.
    for (class_7710 known : class_7710.values()) if (known.name().equalsIgnoreCase(name)) category = known;
    return factory.create(id, category);
  }

  public interface class_7711<T> {
    T create(class_2960 id, class_7710 category);
  }
}
