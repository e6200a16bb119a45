// Stand-in for Minecraft 1.19.2.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123796_ = "cloud"; // CLOUD
}
