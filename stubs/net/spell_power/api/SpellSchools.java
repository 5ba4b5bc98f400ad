package net.spell_power.api;

import net.minecraft.class_2960;

/** Stand-in for Spell Power's SpellSchools. */
public class SpellSchools {
  public static final SpellSchool ARCANE = new SpellSchool(new class_2960("spell_power", "arcane"));
}
