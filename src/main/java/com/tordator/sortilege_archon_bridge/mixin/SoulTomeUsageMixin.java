/*
 * Gives SoulTomeItem a method_7836 that binds the tome's summon to a Sortilege staff held in the
 * other hand. The binding is stored as a 'soul:<id>' string in the staff's ArchonCombinedList NBT
 * list. StaffItemMixin reads that list to offer the summon as a selectable action, and
 * StaffItemTooltipMixin lists it. A successful bind consumes the tome unless the player's
 * field_7477 ability flag is set.
 */
package com.tordator.sortilege_archon_bridge.mixin;

import net.lyof.sortilege.item.custom.StaffItem;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;

import safro.archon.api.summon.SummonHandler;
import safro.archon.item.SoulTomeItem;

@Mixin(SoulTomeItem.class)
public abstract class SoulTomeUsageMixin {

  /**
   * Bindet die Seele des Tomes an einen Sortilege-Stab in der anderen Hand.
   */
  public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
    class_1799 tomeStack = player.method_5998(hand);

    // When world.method_8608() is true, the tome is returned through method_22430 and the staff
    // NBT is left untouched.
    if (world.method_8608())
      return class_1271.method_22430(tomeStack);

    // Suche den Sortilege-Stab in der anderen Hand
    class_1799 staffStack = player.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);

    // Binding needs a StaffItem in the opposite hand: field_5810 when the tome is in field_5808,
    // otherwise field_5808. Any other item only produces the red hint.
    if (staffStack.method_7909() instanceof StaffItem) {
      SoulTomeItem tomeItem = (SoulTomeItem) (Object) this;
      String idStr = SummonHandler.getId(tomeItem.getSummon());

      // If SummonHandler.getId returns null, the staff is left unchanged, no message is sent, and
      // the call falls through to the final method_22430 result.
      if (idStr != null) {
        // Seele im Stab speichern
        class_2499 list = staffStack.method_7948().method_10554("ArchonCombinedList", 8);
        // The contains check keeps each soul unique. Binding the same summon twice still leaves
        // one 'soul:<id>' entry, but the tome is consumed again and success is returned.
        if (!list.contains(class_2519.method_23256("soul:" + idStr))) list.add(class_2519.method_23256("soul:" + idStr));
        // The list is written back under the same key. The readers use it only when the tag at
        // this key has type 9.
        staffStack.method_7948().method_10566("ArchonCombinedList", list);

        player.method_7353(class_2561.method_43470("Seele an Stab gebunden: ")
            .method_27692(class_124.field_1064)
            .method_10852(class_2561.method_43471(tomeItem.getSummon().getTranslationKey())
                .method_27692(class_124.field_1075)),
            true);

        world.method_8396(null, player.method_24515(),
            class_3417.field_15119, class_3419.field_15248, 1.0f, 0.8f);

        // The tome stack shrinks by one only when method_31549().field_7477 is false.
        if (!player.method_31549().field_7477) {
          tomeStack.method_7934(1);
        }
        return class_1271.method_22427(tomeStack);
      }
    } else {
      player.method_7353(class_2561.method_43470("Halte einen Sortilege-Stab in der anderen Hand!")
          .method_27692(class_124.field_1061), true);
    }

    return class_1271.method_22430(tomeStack);
  }
}
