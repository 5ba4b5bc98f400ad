package safro.archon.item;

import net.minecraft.class_1792;
import safro.archon.api.summon.Summon;

/** Stand-in for Archon's soul tome. */
public class SoulTomeItem extends class_1792 {
  private final Summon summon;

  public SoulTomeItem(Summon summon) { this.summon = summon; }

  public Summon getSummon() { return summon; }
}
