/*
 * Registers the staff-binding recipe serializer under the id
 * sortilege_archon_bridge:staff_binding, but only when the archon, sortilege and spell_power mods
 * are all loaded. If any of them is missing, it logs a warning and registers nothing.
 */
package com.tordator.sortilege_archon_bridge;

import com.tordator.sortilege_archon_bridge.recipe.ArchonStaffBindingRecipe;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Sortilege_archon_bridge implements ModInitializer {
  public static final String MOD_ID = "sortilege_archon_bridge";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  // Serializer für das Stab-Bindungs-Rezept
  public static final class_1866<ArchonStaffBindingRecipe> BINDING_SERIALIZER = new class_1866<>(
      ArchonStaffBindingRecipe::new);

  @Override
  public void onInitialize() {
    LOGGER.info("[SAB] Initializing Sortilege ↔ Archon Bridge");

    // All three mods must be present. If any one is missing, the method returns early and the
    // staff_binding serializer is never registered.
    boolean modsLoaded = FabricLoader.getInstance().isModLoaded("archon") &&
        FabricLoader.getInstance().isModLoaded("sortilege") &&
        FabricLoader.getInstance().isModLoaded("spell_power");

    if (!modsLoaded) {
      LOGGER.warn("[SAB] Missing dependencies! Bridge disabled.");
      return;
    }

    // Registrierung via class_7923.field_41189 (RECIPE_SERIALIZER)
    class_2378.method_10230(class_7923.field_41189, new class_2960(MOD_ID, "staff_binding"), BINDING_SERIALIZER);

    LOGGER.info("[SAB] Bridge logic initialized via Crafting.");
  }
}
