package safro.archon.api.summon;

import net.minecraft.class_1657;
import net.minecraft.class_3218;

/** Stand-in for Archon's Summon. */
public interface Summon {
  void onSummon(class_3218 world, class_1657 player, int power);

  default String getTranslationKey() { return "summon." + SummonHandler.getId(this).replace(':', '.'); }
}
