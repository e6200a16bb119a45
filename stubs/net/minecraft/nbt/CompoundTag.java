// Stand-in for Minecraft 1.19.2.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Booleans only; Minecraft's holds any tag.
     */
    private final Map<String, Boolean> values = new HashMap<>();

    public void m_128379_(String key, boolean value) { values.put(key, value); } // putBoolean
    public boolean m_128471_(String key) { return values.getOrDefault(key, false); } // getBoolean
    public void m_128473_(String key) { values.remove(key); } // remove
}
