// Stand-in for Forge 43.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Map<String, Item> ITEMS = new HashMap<>();
    public static final Map<String, MobEffect> MOB_EFFECTS = new HashMap<>();
}
