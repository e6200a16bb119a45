// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(this.x + x, this.y + y, this.z + z); } // add
    public Vec3 m_82542_(double x, double y, double z) { return new Vec3(this.x * x, this.y * y, this.z * z); } // multiply
}
