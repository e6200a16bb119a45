// Stand-in for Minecraft 1.19.2.
package net.minecraft.resources;

public record ResourceKey(String m_135782_) {} // location
