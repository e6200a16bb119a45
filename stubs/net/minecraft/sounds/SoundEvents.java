// Stand-in for Minecraft 1.19.2.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Plain strings, not SoundEvents.
     */
    public static final String f_11928_ = "entity.firework_rocket.blast"; // FIREWORK_ROCKET_BLAST
    public static final String f_11932_ = "entity.firework_rocket.launch"; // FIREWORK_ROCKET_LAUNCH
}
