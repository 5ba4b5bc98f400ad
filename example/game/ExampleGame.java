/*
 * Registers a staff, two spell tomes, a hound summon and its soul tome in static fields, which the
 * JVM sets up before main runs. main then launches the loader, builds the binding recipe from its
 * JSON and takes one staff stack and one player through each job in order. State carries from step
 * to step: the stack keeps its tags, and the player keeps its learned spells, mana, sneaking flag
 * and hands. BridgeTest imports these fields and helpers statically.
 */
package game;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.lyof.sortilege.item.custom.StaffItem;
import net.minecraft.*;
import net.spell_power.api.SpellPower;
import safro.archon.api.spell.Spell;
import safro.archon.api.summon.Summon;
import safro.archon.api.summon.SummonHandler;
import safro.archon.item.SoulTomeItem;
import safro.archon.item.SpellTomeItem;
import safro.archon.util.ArchonUtil;

/**
 * Plays the game's part, as a client that runs its own server world: starts the loader stand-in,
 * registers Archon and Sortilege content as those mods would, and prints the result of each job.
 */
public class ExampleGame {
  /**
   * Shared by every step here and by BridgeTest through its static import.
   */
  public static final class_3218 WORLD = new class_3218();
  /** What the spells and summons did, in order. */
  public static final List<String> EFFECTS = new ArrayList<>();
  public static final StaffItem STAFF = register("sortilege:iron_staff", new StaffItem());
  /**
   * Costs are in mana: BridgeTest expects 70 mana after one heal, so a new player starts at 100,
   * and fireball's 20 allows five casts in step d.
   */
  public static final Spell FIREBALL = spell("fireball", 20), HEAL = spell("heal", 30);
  /**
   * A bound tome is recorded by its registry id (spell:archon:heal_tome in BridgeTest), while the
   * selected mode is named after the spell (spell.archon.heal).
   */
  public static final SpellTomeItem FIREBALL_TOME = register("archon:fireball_tome", new SpellTomeItem(FIREBALL)),
      HEAL_TOME = register("archon:heal_tome", new SpellTomeItem(HEAL));
  /**
   * BridgeTest sets arcane power 3.0 and expects 5 hounds, that is 2 + 3.
   */
  public static final Summon HOUNDS = SummonHandler.register("archon:hound_pack",
      (world, player, power) -> effect((2 + power) + " hounds appear beside the player"));
  public static final SoulTomeItem SOUL_TOME = register("archon:hound_soul_tome", new SoulTomeItem(HOUNDS));

  public static void main(String[] args) throws Exception {
    // Must come before recipe(): the binding serializer is registered only by the loader's
    // entrypoints, as StartupTest checks.
    FabricLoader.launch();
    class_1852 recipe = recipe();
    class_1657 player = new class_1657();
    ArchonUtil.getSpells(player).add(FIREBALL);
    player.attributes.put("spell_power:arcane", 2.0);

    System.out.println("== a. Crafting binds a soul tome, then a spell tome; a water bucket unbinds the last");
    class_1799 staff = new class_1799(STAFF);
    // Each result replaces staff for the next round: hound_pack is bound, then heal, then the
    // bucket removes the last entry, heal. The grid still holds the input staff, so the printed
    // remainder is worked out from the input.
    for (class_1792 extra : List.of(SOUL_TOME, HEAL_TOME, class_1802.field_8705)) {
      class_8566 grid = grid(staff, new class_1799(extra));
      staff = recipe.method_8116(grid, null);
      System.out.println("result: " + staff + ", remainder: " + recipe.method_8111(grid));
    }

    System.out.println("== b. Sneak-using the staff cycles its mode");
    player.mainHand = staff;
    player.sneaking = true;
    // With fireball learned and only hound_pack bound, the order BridgeTest checks (learned
    // spells, bound entries, own attack) gives fireball, hound_pack, the own attack, then fireball
    // again.
    for (int i = 0; i < 4; i++) {
      STAFF.method_7836(WORLD, player, class_1268.field_5808);
      System.out.println("staff: " + staff);
    }

    System.out.println("== c. The staff's tooltip");
    List<class_2561> tooltip = new ArrayList<>();
    STAFF.method_7851(staff, WORLD, tooltip, null);
    tooltip.forEach(System.out::println);

    System.out.println("== d. Finishing a use casts the selected spell for mana, until mana is short");
    // Fireball is selected after step b; five casts of 20 use up 100 mana, so the sixth finds mana
    // short and fires the staff instead.
    for (int i = 0; i < 6; i++) {
      STAFF.method_7861(staff, WORLD, player);
      System.out.println("mana: " + ArchonUtil.getMana(player) + ", cooldowns: " + player.method_7357().cooldowns);
    }

    System.out.println("== e. A book in the off hand extracts the selected learned spell");
    player.offHand = new class_1799(class_1802.field_8529);
    // Sneaking is still on from step b, and extraction needs it along with the book and a selected
    // learned spell.
    STAFF.method_7836(WORLD, player, class_1268.field_5808);
    System.out.println("learned: " + ArchonUtil.getSpells(player) + ", off hand: " + player.offHand
        + ", inventory: " + player.method_31548().stacks);

    System.out.println("== f. Using a soul tome binds its soul to the staff in the other hand, if any");
    player.mainHand = new class_1799(SOUL_TOME);
    player.offHand = new class_1799(STAFF);
    SOUL_TOME.method_7836(WORLD, player, class_1268.field_5808);
    System.out.println("staff: " + player.offHand + ", tome: " + player.mainHand);
    // With the off hand emptied, this second use has no staff to bind to.
    player.offHand = class_1799.field_8037;
    SOUL_TOME.method_7836(WORLD, player, class_1268.field_5808);
  }

  static <T extends class_1792> T register(String id, T item) {
    return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
  }

  static void effect(String effect) {
    EFFECTS.add(effect);
    System.out.println("[effect] " + effect);
  }

  static Spell spell(String name, int cost) {
    return new Spell(new class_2960("archon", name), cost) {
      @Override
      public void cast(class_1937 world, class_1657 player, SpellPower.Result power, class_1799 stack) {
        effect(name + " cast with arcane power " + power.baseValue());
      }
    };
  }

  /** Makes the binding recipe as the game does: from its file, by the serializer registered under its type. */
  public static class_1852 recipe() throws IOException {
    try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(
        "data/sortilege_archon_bridge/recipes/staff_binding.json"))) {
      JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
      // Gives null while the serializer named by the file's type is unregistered, as StartupTest
      // shows for a launch without spell_power.
      class_1865<?> serializer = class_7923.field_41189.method_10223(new class_2960(json.get("type").getAsString()));
      return (class_1852) serializer.method_8121(new class_2960("sortilege_archon_bridge:staff_binding"), json);
    }
  }

  /**
   * Wraps the given array without copying it, so the recipe reads the caller's stacks; the grid
   * has a slot count but no width or height.
   */
  public static class_8566 grid(class_1799... slots) {
    return new class_8566() {
      @Override public int method_5439() { return slots.length; }
      @Override public class_1799 method_5438(int slot) { return slots[slot]; }
    };
  }
}
