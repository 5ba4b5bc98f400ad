package net.spell_power.api;

import net.minecraft.class_2960;

/** Stand-in for Spell Power's SpellSchool. */
public record SpellSchool(class_2960 id) {}
