/*
 * Checks the bridge one job per test through the merged staff, the tomes and the binding recipe.
 * The loader and recipe are set up once for the class. JUnit makes a new instance per test, so
 * each test gets a new player with no learned spells or attributes. WORLD and EFFECTS stay shared,
 * so tests clear EFFECTS before counting.
 */
package com.tordator.sortilege_archon_bridge;

import static game.ExampleGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import safro.archon.util.ArchonUtil;

/** The jobs, through the merged StaffItem and SoulTomeItem and the recipe made from its file. */
class BridgeTest {
  static class_1852 recipe;
  final class_1657 player = new class_1657();

  @BeforeAll
  static void start() throws Exception {
    FabricLoader.launch();
    recipe = recipe();
  }

  class_1799 craft(class_1799... slots) { return recipe.method_8116(grid(slots), null); }

  /**
   * Reads the bound entries as a list of NBT strings (type 8); the staff must already have tags.
   */
  String bound(class_1799 staff) { return String.valueOf(staff.method_7969().method_10554("ArchonCombinedList", 8)); }

  /**
   * Binds the hound soul first and heal second, so heal is the last entry.
   */
  class_1799 boundStaff() { return craft(craft(new class_1799(STAFF), new class_1799(SOUL_TOME)), new class_1799(HEAL_TOME)); }

  String sneakUse(class_1799 staff) {
    player.mainHand = staff;
    player.sneaking = true;
    STAFF.method_7836(WORLD, player, class_1268.field_5808);
    return staff.method_7969().method_10558("archon_bridge_name");
  }

  /**
   * The input keeps no tags, so binding works on a copy; a tome that is already bound gives an
   * empty result.
   */
  @Test
  void bindingAddsEachTomeOnceToACopyOfTheStaff() {
    class_1799 staff = new class_1799(STAFF);
    class_1799 bound = craft(staff, new class_1799(SOUL_TOME));
    assertNull(staff.method_7969());
    bound = craft(bound, new class_1799(HEAL_TOME));
    assertTrue(craft(bound, new class_1799(HEAL_TOME)).method_7960());
    assertEquals("[\"soul:archon:hound_pack\", \"spell:archon:heal_tome\"]", bound(bound));
  }

  @Test
  void matchesOneStaffWithOneTomeOrWaterBucket() {
    class_1799 staff = new class_1799(STAFF), tome = new class_1799(SOUL_TOME);
    // An empty slot between staff and bucket is allowed; a second staff, an extra item or a lone
    // staff is not.
    assertTrue(recipe.method_8115(grid(staff, class_1799.field_8037, new class_1799(class_1802.field_8705)), WORLD));
    assertFalse(recipe.method_8115(grid(staff, new class_1799(STAFF), tome), WORLD));
    assertFalse(recipe.method_8115(grid(staff, tome, new class_1799(class_1802.field_8529)), WORLD));
    assertFalse(recipe.method_8115(grid(staff), WORLD));
  }

  @Test
  void waterBucketUnbindsTheLastEntryAndGivesItsTomeBack() {
    class_1799 staff = boundStaff(), bucket = new class_1799(class_1802.field_8705);
    // The returned tome sits at index 1, the bucket's slot. Entries come back last-bound first;
    // with none left, the tag key is removed and an empty bucket comes back.
    assertEquals(HEAL_TOME, recipe.method_8111(grid(staff, bucket)).get(1).method_7909());
    staff = craft(staff, bucket);
    assertEquals("[\"soul:archon:hound_pack\"]", bound(staff));
    assertEquals(SOUL_TOME, recipe.method_8111(grid(staff, bucket)).get(1).method_7909());
    staff = craft(staff, bucket);
    assertFalse(staff.method_7969().method_10545("ArchonCombinedList"));
    assertEquals(class_1802.field_8550, recipe.method_8111(grid(staff, bucket)).get(1).method_7909());
  }

  @Test
  void sneakUseCyclesLearnedSpellsThenBoundEntriesThenTheStaffsOwnAttack() {
    player.mainHand = new class_1799(STAFF);
    player.sneaking = true;
    // An unbound staff with nothing learned: the use fails and the stack gets no tags.
    assertFalse(STAFF.method_7836(WORLD, player, class_1268.field_5808).success());
    assertNull(player.mainHand.method_7969());

    ArchonUtil.getSpells(player).add(FIREBALL);
    class_1799 staff = boundStaff();
    assertEquals("spell.archon.fireball", sneakUse(staff));
    assertEquals("summon.archon.hound_pack", sneakUse(staff));
    assertEquals("spell.archon.heal", sneakUse(staff));
    // The cost of the selected mode is stored on the stack: heal's 30.
    assertEquals(30, staff.method_7969().method_10550("archon_bridge_cost"));
    // The staff's own attack follows the last bound entry, and then the cycle wraps to the first
    // learned spell.
    assertEquals("Sortilege Stoß", sneakUse(staff));
    assertEquals("spell.archon.fireball", sneakUse(staff));
  }

  @Test
  void bookInTheOffHandExtractsTheSelectedLearnedSpellIntoItsTome() {
    ArchonUtil.getSpells(player).add(FIREBALL);
    class_1799 staff = new class_1799(STAFF);
    // This use only selects fireball; the next, with a book in the off hand, moves it into a
    // fireball tome in inventory slot 0 and uses up the book.
    sneakUse(staff);
    player.offHand = new class_1799(class_1802.field_8529);
    sneakUse(staff);
    assertTrue(ArchonUtil.getSpells(player).isEmpty());
    assertTrue(player.offHand.method_7960());
    assertEquals(FIREBALL_TOME, player.method_31548().stacks.get(0).method_7909());
  }

  @Test
  void finishingAUseCastsTheSpellForManaOrFiresTheStaffWhenManaIsShort() {
    ArchonUtil.getSpells(player).add(HEAL);
    class_1799 staff = new class_1799(STAFF);
    sneakUse(staff);
    EFFECTS.clear();
    // With no arcane attribute the power is 0.0; heal's 30 leaves 70 mana and sets cooldown 20.
    STAFF.method_7861(staff, WORLD, player);
    assertEquals(List.of("heal cast with arcane power 0.0"), EFFECTS);
    assertEquals(70, ArchonUtil.getMana(player));
    assertEquals(20, player.method_7357().cooldowns.get(STAFF));

    // 29 is one short of heal's 30: nothing is cast, mana stays, and the staff's own shot sets
    // cooldown 10.
    ArchonUtil.MANA.put(player, 29);
    STAFF.method_7861(staff, WORLD, player);
    assertEquals(1, EFFECTS.size());
    assertEquals(29, ArchonUtil.getMana(player));
    assertEquals(10, player.method_7357().cooldowns.get(STAFF));
  }

  @Test
  void finishingAUseSummonsWithSpellPowerOrFiresTheStaffForAStaleIndex() {
    // Power 3 gives 2 + 3 hounds, and the summon leaves 85 mana.
    player.attributes.put("spell_power:arcane", 3.0);
    class_1799 staff = craft(new class_1799(STAFF), new class_1799(SOUL_TOME));
    sneakUse(staff);
    EFFECTS.clear();
    STAFF.method_7861(staff, WORLD, player);
    assertEquals(List.of("5 hounds appear beside the player"), EFFECTS);
    assertEquals(85, ArchonUtil.getMana(player));

    // Index 1 points past the only entry while nothing is learned, so it is stale: no effect, only
    // the staff's shot.
    staff.method_7969().method_10569("archon_bridge_index", 1);
    STAFF.method_7861(staff, WORLD, player);
    assertEquals(1, EFFECTS.size());
    assertEquals(10, player.method_7357().cooldowns.get(STAFF));
  }

  @Test
  void tooltipShowsBoundEntriesTheActiveModeAndItsCost() {
    ArchonUtil.getSpells(player).add(FIREBALL);
    class_1799 staff = craft(new class_1799(STAFF), new class_1799(SOUL_TOME));
    sneakUse(staff);
    List<class_2561> tooltip = new ArrayList<>();
    STAFF.method_7851(staff, WORLD, tooltip, null);
    // The cost line shows fireball's 20, the selected mode.
    assertEquals(List.of("", "Physisch gebunden:", " • summon.archon.hound_pack", " (Waschen gibt Items zurück!)",
        "", "Aktiver Modus:", " ▶ spell.archon.fireball", "   Mana Cost: 20", "", "Wissens-Extraktion:",
        " Buch in Off-Hand + Sneak + R-Klick", " Schreibt gelernten Zauber in das Buch."),
        tooltip.stream().map(String::valueOf).toList());
  }

  @Test
  void usingASoulTomeBindsItsSoulToTheStaffInTheOtherHand() {
    player.mainHand = new class_1799(SOUL_TOME);
    player.offHand = new class_1799(STAFF);
    // The tome is used up, and the off-hand staff gains hound_pack, which the first sneak-use
    // selects because nothing is learned.
    assertTrue(SOUL_TOME.method_7836(WORLD, player, class_1268.field_5808).success());
    assertTrue(player.mainHand.method_7960());
    class_1799 staff = player.offHand;
    player.offHand = class_1799.field_8037;
    assertEquals("summon.archon.hound_pack", sneakUse(staff));
  }
}
