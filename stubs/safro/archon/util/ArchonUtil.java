package safro.archon.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import safro.archon.api.spell.Spell;

/** Stand-in for Archon's ArchonUtil. */
public class ArchonUtil {
  public static final Map<class_1657, Integer> MANA = new WeakHashMap<>();
  private static final Map<class_1657, List<Spell>> SPELLS = new WeakHashMap<>();

  public static List<Spell> getSpells(class_1657 player) { return SPELLS.computeIfAbsent(player, p -> new ArrayList<>()); }
  public static int getMana(class_1657 player) { return MANA.getOrDefault(player, 100); }
  public static boolean canRemoveMana(class_1657 player, int amount) { return getMana(player) >= amount; }

  public static class_5250 createManaText(int amount, boolean blue) {
    return class_2561.method_43470("Mana Cost: " + amount).method_27692(blue ? class_124.field_1078 : class_124.field_1080);
  }
}
