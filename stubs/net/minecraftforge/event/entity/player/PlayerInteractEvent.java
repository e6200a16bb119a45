// Stand-in for Forge 43.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent {
    public static class RightClickItem extends PlayerEvent {
        private final ItemStack stack;

        /**
         * No hand or cancellation result, unlike Forge.
         */
        public RightClickItem(Player player, ItemStack stack) { super(player); this.stack = stack; }
        public ItemStack getItemStack() { return stack; }
    }
}
