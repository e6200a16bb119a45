// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.item;

public class Item {
    /**
     * Properties are ignored here.
     */
    public Item(Properties properties) {}

    public static class Properties {
        public Properties m_41491_(CreativeModeTab tab) { return this; } // tab
        public Properties m_41487_(int maxStackSize) { return this; } // stacksTo
        public Properties m_41503_(int maxDamage) { return this; } // durability
    }
}
