// Plays the game's part: loads the mod as Forge does, then runs one player's commands.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import rendalia.fly_in_the_sky.fly_in_the_sky;

public class ExampleServer {
    public static void load() {
        new fly_in_the_sky();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    public static void run(Player player, String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "use" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, new ItemStack(ForgeRegistries.ITEMS.get("fly_in_the_sky:sky_launcher"))));
            case "tick" -> { for (int i = Integer.parseInt(words[1]); i > 0; i--) player.tick(); }
            case "dimension" -> {
                player.f_19853_ = new Level(words[1]);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
            }
            case "logout" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        }
    }

    public static void main(String[] args) throws IOException {
        load();
        Player player = new Player(new Level("minecraft:overworld"), 64);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            run(player, line);
            System.out.printf("%s: y=%.2f flying=%s mayfly=%s effects=%s heard=%s particles=%d%n", line, player.m_20186_(),
                    player.m_150110_().f_35935_, player.m_150110_().f_35936_,
                    player.effects.keySet().stream().map(effect -> effect.m_19482_().getString()).toList(), player.heard, player.f_19853_.particles);
            player.heard.clear();
        }
    }
}
