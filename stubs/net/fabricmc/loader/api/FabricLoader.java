package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/** Stand-in for Fabric Loader: the mods with a fabric.mod.json on the class path, and the stand-in mods. */
public class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();
  private final Map<String, JsonObject> mods = new LinkedHashMap<>();

  public static FabricLoader getInstance() { return INSTANCE; }

  public boolean isModLoaded(String id) { return mods.containsKey(id); }

  public <T> List<T> getEntrypoints(String key, Class<T> type) {
    List<T> entrypoints = new ArrayList<>();
    for (JsonObject mod : mods.values()) {
      JsonObject all = mod.getAsJsonObject("entrypoints");
      if (all != null && all.has(key)) for (JsonElement name : all.getAsJsonArray(key)) try {
        entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return entrypoints;
  }

  /** Starts a client: installs every mod but the left-out ids, then runs the main and client entrypoints. */
  public static void launch(String... leftOut) throws Exception {
    // Each launch rebuilds the mod list and reruns every entrypoint, unlike Fabric Loader, which
    // starts mods once per run; archon, sortilege and spell_power count as loaded here without any
    // mod file.
    INSTANCE.mods.clear();
    for (String id : List.of("archon", "sortilege", "spell_power")) INSTANCE.mods.put(id, new JsonObject());
    for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
      JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
      INSTANCE.mods.put(mod.get("id").getAsString(), mod);
    }
    for (String id : leftOut) INSTANCE.mods.remove(id);
    INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
  }
}
