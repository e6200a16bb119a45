// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public class Level {
    private final ResourceKey dimensionType;
    public int particles;

    public Level(String dimensionType) { this.dimensionType = new ResourceKey(dimensionType); }
    public ResourceKey m_220362_() { return dimensionType; } // dimensionTypeId
    /**
     * Only counts; no particle is spawned.
     */
    public void m_7106_(String particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { particles++; } // addParticle
}
