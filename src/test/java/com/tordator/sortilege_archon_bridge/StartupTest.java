/*
 * Checks that the binding serializer is registered only when all three mods are present, and that
 * it is the bridge's own instance.
 */
package com.tordator.sortilege_archon_bridge;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartupTest {
  @Test
  void registersTheBindingSerializerOnlyWithAllThreeModsInstalled() throws Exception {
    class_2960 id = new class_2960("sortilege_archon_bridge:staff_binding");
    // The partial launch must run first, since launch() resets the mod list but not the registry.
    FabricLoader.launch("spell_power");
    assertNull(class_7923.field_41189.method_10223(id));
    FabricLoader.launch();
    assertSame(Sortilege_archon_bridge.BINDING_SERIALIZER, class_7923.field_41189.method_10223(id));
  }
}
