package net.minecraft;

/** Stand-in for Minecraft's SoundEvents. */
public class class_3417 {
  public static final class_3414 field_15119 = new class_3414(new class_2960("block.enchantment_table.use"));
  public static final class_3414 field_17481 = new class_3414(new class_2960("item.book.page_turn"));
  public static final class_6880.class_6883<class_3414> field_15015 =
      new class_6880.class_6883<>(new class_3414(new class_2960("ui.button.click")));
}
