package safro.archon.item;

import net.minecraft.class_1792;
import safro.archon.api.spell.Spell;

/** Stand-in for Archon's spell tome. */
public class SpellTomeItem extends class_1792 {
  private final Spell spell;

  public SpellTomeItem(Spell spell) { this.spell = spell; }

  public Spell getSpell() { return spell; }
}
