// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public abstract class MobEffect {
    /**
     * Category and color are dropped.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    public boolean m_6584_(int duration, int amplifier) { return false; } // isDurationEffectTick
    public abstract Component m_19482_(); // getDisplayName
}
