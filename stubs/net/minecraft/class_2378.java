package net.minecraft;

/** Stand-in for Minecraft's Registry. */
public interface class_2378<T> extends Iterable<T> {
  T method_10223(class_2960 id);
  class_2960 method_10221(T entry);

  /**
   * Overwrites an id already present here; Minecraft throws on a duplicate key.
   */
  static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
    ((class_7922<V>) registry).entries.put(id, entry);
    return entry;
  }
}
