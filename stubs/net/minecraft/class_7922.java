package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's DefaultedRegistry: get answers the default entry for an unknown id. With
 * no default id it answers null, as a plain registry, and stands in for one.
 */
public class class_7922<T> implements class_2378<T> {
  final Map<class_2960, T> entries = new LinkedHashMap<>();
  private final class_2960 defaultId;

  public class_7922(class_2960 defaultId) { this.defaultId = defaultId; }

  @Override
  public T method_10223(class_2960 id) { return entries.getOrDefault(id, entries.get(defaultId)); }

  @Override
  public class_2960 method_10221(T entry) {
    for (Map.Entry<class_2960, T> e : entries.entrySet()) if (e.getValue() == entry) return e.getKey();
    // Minecraft's defaulted registry answers its default id here, not null.
    return null;
  }

  @Override
  public Iterator<T> iterator() { return entries.values().iterator(); }
}
