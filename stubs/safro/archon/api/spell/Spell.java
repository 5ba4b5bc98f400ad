package safro.archon.api.spell;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.spell_power.api.SpellPower;

/** Stand-in for Archon's Spell. */
public abstract class Spell {
  private final class_2960 id;
  private final int manaCost;

  protected Spell(class_2960 id, int manaCost) {
    this.id = id;
    this.manaCost = manaCost;
  }

  public int getManaCost() { return manaCost; }
  public String getTranslationKey() { return "spell." + id.namespace() + "." + id.path(); }

  public abstract void cast(class_1937 world, class_1657 player, SpellPower.Result power, class_1799 stack);
}
