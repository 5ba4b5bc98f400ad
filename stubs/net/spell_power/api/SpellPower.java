package net.spell_power.api;

import net.minecraft.class_1309;

/** Stand-in for Spell Power's SpellPower. */
public class SpellPower {
  public record Result(SpellSchool school, double baseValue, double criticalChance, double criticalDamage) {}

  public static Result getSpellPower(SpellSchool school, class_1309 entity) {
    // Critical chance and damage stay zero here, unlike Spell Power.
    return new Result(school, entity.attributes.getOrDefault(school.id().toString(), 0.0), 0, 0);
  }
}
