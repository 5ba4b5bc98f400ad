/*
 * Appends bridge details to the end of the staff's method_7851 tooltip: the souls and spells bound
 * in ArchonCombinedList, the active mode name and cost saved by StaffItemMixin, and the
 * knowledge-extraction hint. It parses the same 'soul:' and 'spell:' entries as StaffItemMixin.
 * Entries that cannot be resolved still show a bare bullet instead of being skipped.
 */
package com.tordator.sortilege_archon_bridge.mixin;

import java.util.List;

import net.lyof.sortilege.item.custom.StaffItem;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import safro.archon.api.spell.Spell;
import safro.archon.api.summon.Summon;
import safro.archon.api.summon.SummonHandler;
import safro.archon.item.SpellTomeItem;
import safro.archon.util.ArchonUtil;

@Mixin(StaffItem.class)
public abstract class StaffItemTooltipMixin {
  @Inject(method = "method_7851", at = @At("TAIL"))
  private void archon$addBridgeTooltip(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context, CallbackInfo ci) {
    // Unlike StaffItemMixin, which null-checks method_7969, this uses method_7948 and reads from
    // it without a null check.
    class_2487 nbt = stack.method_7948();

    if (nbt.method_10573("ArchonCombinedList", 9)) {
      tooltip.add(class_2561.method_43473());
      tooltip.add(class_2561.method_43470("Physisch gebunden:")
          .method_27695(class_124.field_1064, class_124.field_1073));

      class_2499 list = nbt.method_10554("ArchonCombinedList", 8);
      for (int i = 0; i < list.size(); i++) {
        String entry = list.method_10608(i);
        // Each entry starts as a gray bullet. An unknown summon, a non-tome item or a tome without
        // a spell leaves just that bullet.
        class_2561 contentText = class_2561.method_43470(" • ").method_27692(class_124.field_1080);
        if (entry.startsWith("soul:")) {
          Summon s = SummonHandler.fromString(entry.substring(5));
          if (s != null) contentText = contentText.method_27661().method_10852(
              class_2561.method_43471(s.getTranslationKey()).method_27692(class_124.field_1075));
        } else if (entry.startsWith("spell:")) {
          class_2960 itemId = new class_2960(entry.substring(6));
          if (class_7923.field_41178.method_10223(itemId) instanceof SpellTomeItem tome) {
            Spell sp = tome.getSpell();
            if (sp != null) contentText = contentText.method_27661().method_10852(
                class_2561.method_43471(sp.getTranslationKey()).method_27692(class_124.field_1062));
          }
        }
        tooltip.add(contentText);
      }
      tooltip.add(class_2561.method_43470(" (Waschen gibt Items zurück!)")
          .method_27695(class_124.field_1078, class_124.field_1056));
    }

    // The defaults match StaffItemMixin's -1 state: the literal default name and cost 0 when no
    // mode has been chosen yet.
    String currentMode = nbt.method_10545("archon_bridge_name") ? nbt.method_10558("archon_bridge_name") : "Sortilege Stoß";
    int cost = nbt.method_10545("archon_bridge_cost") ? nbt.method_10550("archon_bridge_cost") : 0;
    tooltip.add(class_2561.method_43473());
    tooltip.add(class_2561.method_43470("Aktiver Modus:").method_27692(class_124.field_1065).method_27692(class_124.field_1067));
    // Names containing a dot are passed to method_43471 as translation keys. The default
    // 'Sortilege Stoß' has no dot, so it is shown as literal text.
    class_2561 modeText = currentMode.contains(".") ? class_2561.method_43471(currentMode).method_27692(class_124.field_1075)
        : class_2561.method_43470(currentMode).method_27692(class_124.field_1075);
    tooltip.add(class_2561.method_43470(" ▶ ").method_27692(class_124.field_1080).method_10852(modeText));
    // A mana line appears only for a positive cost, so the default mode gets none.
    if (cost > 0) tooltip.add(class_2561.method_43470("   ").method_10852(ArchonUtil.createManaText(cost, false)));

    tooltip.add(class_2561.method_43473());
    // The extraction hint is added to every staff tooltip, whether or not anything is bound.
    tooltip.add(class_2561.method_43470("Wissens-Extraktion:").method_27692(class_124.field_1061));
    tooltip.add(class_2561.method_43470(" Buch in Off-Hand + Sneak + R-Klick").method_27692(class_124.field_1080));
    tooltip.add(class_2561.method_43470(" Schreibt gelernten Zauber in das Buch.")
        .method_27695(class_124.field_1063, class_124.field_1056));
  }
}
