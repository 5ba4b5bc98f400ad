package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's MutableText. */
public class class_5250 implements class_2561 {
  private final String content;
  public final List<class_124> formatting = new ArrayList<>();
  private final List<class_2561> siblings = new ArrayList<>();

  class_5250(String content) { this.content = content; }

  @Override
  public class_5250 method_27661() {
    class_5250 copy = new class_5250(content);
    copy.formatting.addAll(formatting);
    copy.siblings.addAll(siblings);
    return copy;
  }

  public class_5250 method_27692(class_124 formatting) { return method_27695(formatting); }

  public class_5250 method_27695(class_124... formatting) {
    this.formatting.addAll(List.of(formatting));
    return this;
  }

  public class_5250 method_10852(class_2561 text) {
    siblings.add(text);
    return this;
  }

  @Override
  public String toString() {
    // Plain text with no formatting, unlike Minecraft's MutableText, whose toString is a debug
    // form.
    StringBuilder shown = new StringBuilder(content);
    siblings.forEach(shown::append);
    return shown.toString();
  }
}
