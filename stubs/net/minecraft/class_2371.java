package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's DefaultedList. */
public class class_2371<E> extends AbstractList<E> {
  private final List<E> elements;

  private class_2371(List<E> elements) { this.elements = elements; }

  public static <E> class_2371<E> method_10213(int size, E defaultValue) {
    return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
  }

  @Override public E get(int index) { return elements.get(index); }
  /**
   * Accepts null, unlike Minecraft's DefaultedList, which rejects a null element.
   */
  @Override public E set(int index, E element) { return elements.set(index, element); }
  @Override public int size() { return elements.size(); }
}
