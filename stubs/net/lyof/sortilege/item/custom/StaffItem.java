package net.lyof.sortilege.item.custom;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/** Stand-in for Sortilege's staff: a use charges it, and finishing the use fires the staff's own shot. */
public class StaffItem extends class_1792 {
  @Override
  public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
    return class_1271.method_22430(player.method_5998(hand));
  }

  /** The beam has nothing to hit here; its sound and cooldown remain. */
  @Override
  public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
    if (user instanceof class_1657 player) {
      world.method_8396(null, player.method_24515(), new class_3414(new class_2960("block.amethyst_block.hit")),
          class_3419.field_15248, 1.0f, 1.0f);
      player.method_7357().method_7906(this, 10);
    }
    return stack;
  }

  /** Lists the experience cost, which is 0 by default, so nothing. */
  @Override
  public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
}
