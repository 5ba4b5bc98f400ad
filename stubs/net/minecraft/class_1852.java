package net.minecraft;

/** Stand-in for Minecraft's SpecialCraftingRecipe. */
public abstract class class_1852 implements class_1860<class_8566> {
  public class_1852(class_2960 id, class_7710 category) {}
}
