// Stand-in for Minecraft 1.19.2.
package net.minecraft.network.chat;

public class Component {
    private final String key;

    private Component(String key) { this.key = key; }
    public static Component m_237115_(String key) { return new Component(key); } // translatable
    /**
     * Returns the key, untranslated.
     */
    public String getString() { return key; }
}
