package safro.archon.enchantment;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import safro.archon.util.ArchonUtil;

/**
 * Stand-in for Archon's arcane enchantment: it takes the mana, 10% less per level on the stack; the
 * stand-ins have no enchantments, so the full cost.
 */
public class ArcaneEnchantment {
  public static void applyArcane(class_1657 player, class_1799 stack, int cost) {
    ArchonUtil.MANA.put(player, Math.max(0, ArchonUtil.getMana(player) - cost));
  }
}
