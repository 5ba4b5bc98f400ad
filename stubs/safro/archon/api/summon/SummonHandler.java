package safro.archon.api.summon;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Archon's SummonHandler. */
public class SummonHandler {
  private static final Map<String, Summon> SUMMONS = new LinkedHashMap<>();

  public static Summon register(String id, Summon summon) {
    SUMMONS.put(id, summon);
    return summon;
  }

  public static String getId(Summon summon) {
    for (Map.Entry<String, Summon> entry : SUMMONS.entrySet()) if (entry.getValue() == summon) return entry.getKey();
    return null;
  }

  public static Summon fromString(String id) { return SUMMONS.get(id); }
}
