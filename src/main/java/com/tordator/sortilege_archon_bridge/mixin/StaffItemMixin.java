/*
 * Lets a Sortilege staff cycle through and cast Archon actions. On every call, the action list is
 * rebuilt from the player's learned Archon spells, followed by the souls and spell tomes bound in
 * the staff's ArchonCombinedList. Sneak-using the staff does one of two things: with a book in the
 * off hand, it moves the current learned spell out into a tome; otherwise it advances
 * archon_bridge_index and saves the chosen name and cost for the tooltip. method_7861 later casts
 * the action at that index if the mana can be removed. An index of -1 leaves the staff's own
 * behavior in place.
 */
package com.tordator.sortilege_archon_bridge.mixin;

import java.util.ArrayList;
import java.util.List;

import net.lyof.sortilege.item.custom.StaffItem;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import safro.archon.api.spell.Spell;
import safro.archon.api.summon.Summon;
import safro.archon.api.summon.SummonHandler;
import safro.archon.enchantment.ArcaneEnchantment;
import safro.archon.item.SpellTomeItem;
import safro.archon.util.ArchonUtil;

@Mixin(StaffItem.class)
public abstract class StaffItemMixin {

  /**
   * Order matters: learned spells come first, then bound entries in list order. The stored index
   * points into this combined list, so a change in the learned spells shifts which action a saved
   * index refers to.
   */
  @Unique
  private List<Object> archon$getCombinedActions(class_1657 player, class_1799 staff) {
    List<Object> actions = new ArrayList<>(ArchonUtil.getSpells(player));
    class_2487 nbt = staff.method_7969();
    // The tag must be a list (type 9) of strings (type 8). If the key is absent or has another
    // type, only the learned spells are returned.
    if (nbt != null && nbt.method_10573("ArchonCombinedList", 9)) {
      class_2499 list = nbt.method_10554("ArchonCombinedList", 8);
      for (int i = 0; i < list.size(); i++) {
        String entry = list.method_10608(i);
        // Entries use a 5-character 'soul:' prefix or a 6-character 'spell:' prefix. Unknown
        // summons, non-tome items, tomes without a spell, and any other prefix are skipped
        // silently.
        if (entry.startsWith("soul:")) {
          Summon s = SummonHandler.fromString(entry.substring(5));
          if (s != null)
            actions.add(s);
        } else if (entry.startsWith("spell:")) {
          class_2960 id = new class_2960(entry.substring(6));
          if (class_7923.field_41178.method_10223(id) instanceof SpellTomeItem tome && tome.getSpell() != null) {
            actions.add(tome.getSpell());
          }
        }
      }
    }
    return actions;
  }

  @Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
  private void archon$handleSelectionAndExtraction(class_1937 world, class_1657 player, class_1268 hand,
      CallbackInfoReturnable<class_1271<class_1799>> cir) {
    if (world.method_8608())
      return;

    class_1799 staff = player.method_5998(hand);
    class_1799 offHand = player.method_6079();

    // Without sneaking, this injection does nothing and the staff's own method_7836 runs.
    if (player.method_5715()) {
      // 1. Wissens-Extraktion (Buch in Off-Hand + Sneak)
      if (offHand.method_31574(class_1802.field_8529)) {
        class_2487 nbt = staff.method_7969();
        // Extraction needs a stored mode name. That name is compared with the translation key of
        // every SpellTomeItem in the item registry.
        if (nbt != null && nbt.method_10545("archon_bridge_name")) {
          String currentSpellName = nbt.method_10558("archon_bridge_name");
          List<Spell> playerSpells = ArchonUtil.getSpells(player);

          for (class_1792 item : class_7923.field_41178) {
            if (item instanceof SpellTomeItem tome) {
              if (tome.getSpell().getTranslationKey().equals(currentSpellName)) {
                // If the player does not know the matching spell, the loop goes on. With no match
                // at all, the sneak falls through to mode switching below.
                if (playerSpells.contains(tome.getSpell())) {
                  playerSpells.remove(tome.getSpell());
                  // One off-hand book is consumed and replaced by a fresh tome stack. The tome is
                  // dropped through method_7328 when method_7394 cannot insert it.
                  offHand.method_7934(1);

                  class_1799 spellBook = new class_1799(tome);
                  if (!player.method_31548().method_7394(spellBook)) {
                    player.method_7328(spellBook, false);
                  }

                  player.method_7353(class_2561.method_43470("Wissen extrahiert: ")
                      .method_27692(class_124.field_1065)
                      .method_10852(class_2561.method_43471(currentSpellName).method_27692(class_124.field_1075)),
                      true);
                  world.method_8396(null, player.method_24515(), class_3417.field_17481, class_3419.field_15248, 1.0f,
                      1.0f);

                  cir.setReturnValue(class_1271.method_22427(staff));
                  cir.cancel();
                  return;
                }
              }
            }
          }
        }
      }

      // 2. Modus-Wechsel (Nur Sneak)
      List<Object> actions = archon$getCombinedActions(player, staff);
      // With no actions at all, the staff's default use runs instead.
      if (actions.isEmpty())
        return;

      class_2487 nbt = staff.method_7948();
      int index = nbt.method_10545("archon_bridge_index") ? nbt.method_10550("archon_bridge_index") : -1;
      // The index wraps through -1. With 3 actions it goes -1 → 0 → 1 → 2 → -1, and a stale index
      // past the end (for example 5) also resets to -1.
      int next = index >= actions.size() - 1 ? -1 : index + 1;

      nbt.method_10569("archon_bridge_index", next);

      // Index -1 stores the literal default name with cost 0. Summons are given a fixed cost of
      // 15, the same value used at execution.
      String nameKey = "Sortilege Stoß";
      int cost = 0;
      if (next != -1) {
        Object act = actions.get(next);
        if (act instanceof Spell spell) {
          nameKey = spell.getTranslationKey();
          cost = spell.getManaCost();
        } else if (act instanceof Summon summon) {
          nameKey = summon.getTranslationKey();
          cost = 15;
        }
      }
      // The name and cost are saved for the tooltip and the extraction match only. Execution
      // recomputes the action from the index.
      nbt.method_10582("archon_bridge_name", nameKey);
      nbt.method_10569("archon_bridge_cost", cost);

      player.method_7353(class_2561.method_43470("Modus: ").method_27692(class_124.field_1080)
          .method_10852(class_2561.method_43471(nameKey).method_27692(class_124.field_1075)), true);
      world.method_8396(null, player.method_24515(), class_3417.field_15015.comp_349(),
          class_3419.field_15248, 0.5f, 1.5f);

      cir.setReturnValue(class_1271.method_22427(staff));
      cir.cancel();
    }
  }

  @Inject(method = "method_7861", at = @At("HEAD"), cancellable = true)
  private void archon$handleExecution(class_1799 staff, class_1937 world, class_1309 entity,
      CallbackInfoReturnable<class_1799> cir) {
    // Acts only for a player on a class_3218 world when method_8608 is false; in every other case
    // the staff's own method_7861 proceeds.
    if (world.method_8608() || !(entity instanceof class_1657 player) || !(world instanceof class_3218 serverWorld))
      return;
    List<Object> actions = archon$getCombinedActions(player, staff);
    class_2487 nbt = staff.method_7969();
    int index = (nbt != null && nbt.method_10545("archon_bridge_index")) ? nbt.method_10550("archon_bridge_index") : -1;
    // If the list has shrunk since selection, an out-of-range index falls back to the staff's
    // default behavior instead of throwing.
    if (index == -1 || index >= actions.size())
      return;
    Object act = actions.get(index);
    // Spells use their own mana cost and summons a flat 15. If canRemoveMana fails, nothing is
    // cast and the original method runs.
    int cost = (act instanceof Spell spell) ? spell.getManaCost() : 15;

    if (ArchonUtil.canRemoveMana(player, cost)) {
      ArcaneEnchantment.applyArcane(player, staff, cost);
      SpellPower.Result power = SpellPower.getSpellPower(SpellSchools.ARCANE, player);
      if (act instanceof Spell castSpell) {
        castSpell.cast(world, player, power, staff);
      } else if (act instanceof Summon summon) {
        // Summons receive the arcane power's base value truncated to an int, so 7.9 becomes 7.
        summon.onSummon(serverWorld, player, (int) power.baseValue());
      }
      // Puts a 20-tick cooldown on the staff's item, then cancels so the original method_7861 does
      // not also run.
      player.method_7357().method_7906(staff.method_7909(), 20);
      cir.setReturnValue(staff);
      cir.cancel();
    }
  }
}
