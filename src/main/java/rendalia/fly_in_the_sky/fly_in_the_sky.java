package rendalia.fly_in_the_sky;

import com.mojang.logging.LogUtils;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * The main class for the "Fly in the Sky" mod.
 * This mod allows players to travel to the sky and fly using a special item.
 * It also manages effects, capabilities (abilities), and configuration settings.
 */
@Mod(fly_in_the_sky.MODID) // Registers this class as the main mod class with the specified MODID
public class fly_in_the_sky {

    // Mod ID - a unique identifier for this mod
    public static final String MODID = "fly_in_the_sky";

    // Logger for logging information and errors
    private static final Logger LOGGER = LogUtils.getLogger();

    // Registry for managing items
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // Register the custom item "Sky Launcher"
    public static final RegistryObject<Item> SKY_LAUNCHER = ITEMS.register("sky_launcher", () ->
            new Item(new Item.Properties()
                    .m_41491_(CreativeModeTab.f_40756_) // Add to the "Tools" creative tab
                    .m_41487_(64) // Stack size
                    .m_41503_(-1) // Durability
            ));

    // Custom effect for making players ascend
    public static class AscendingEffect extends MobEffect {
        public AscendingEffect() {
            super(MobEffectCategory.BENEFICIAL, 0xFFFF); // Set color
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true; // Apply effect every tick
        }

        @Override
        public Component m_19482_() {
            return Component.m_237115_("effect.fly_in_the_sky.ascending"); // Localized name
        }
    }

    // Custom effect for flying
    public static class FlyingEffect extends MobEffect {
        public FlyingEffect() {
            super(MobEffectCategory.BENEFICIAL, 0x87CEEB); // Set color
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true; // Apply effect every tick
        }

        @Override
        public Component m_19482_() {
            return Component.m_237115_("effect.fly_in_the_sky.flying"); // Localized name
        }
    }

    // Registry for managing effects
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);

    // Register the "Ascending" and "Flying" effects
    public static final RegistryObject<MobEffect> ASCENDING = EFFECTS.register("ascending", AscendingEffect::new);
    public static final RegistryObject<MobEffect> FLYING = EFFECTS.register("flying", FlyingEffect::new);

    // Configuration settings
    public static class Config {

        // Configuration values (using Forge's Config System)
        public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder(); // Builder for configuration settings

        // value of how high can player fly or ascend
        public static final ForgeConfigSpec.IntValue FLY_HEIGHT;
        /**
         * Ranges from 0.1 to 5.0, with the default at the maximum.
         */
        public static final ForgeConfigSpec.DoubleValue ASCEND_SPEED;

        // list of allowed dimensions for flying or ascending
        public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ALLOWED_DIMENSIONS;

        static {
            // Every value defined before the matching pop lands in the "general" section, so push
            // and pop must stay paired.
            BUILDER.push("general"); // Create a "general" section
            FLY_HEIGHT = BUILDER.comment(Component.m_237115_("config.fly_in_the_sky.flyHeight.comment").getString()) // Translated comment
                    .defineInRange("flyHeight", 200, -256, 1024); // value, min, max

            ASCEND_SPEED = BUILDER.comment(Component.m_237115_("config.fly_in_the_sky.ascendSpeed.comment").getString()) // Translated comment
                    .defineInRange("ascendSpeed", 5.0, 0.1, 5.0);

            ALLOWED_DIMENSIONS = BUILDER.comment(Component.m_237115_("config.fly_in_the_sky.allowedDimensions.comment").getString())
                    .defineList("allowedDimensions", Arrays.asList("minecraft:overworld"), obj -> obj instanceof String);

            BUILDER.pop();
        }
    }

    // Constructor
    public fly_in_the_sky() {
        // Get the mod's event bus for handling registration and lifecycle events
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the setup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the item registry
        ITEMS.register(modEventBus);

        // Instance registration picks up each @SubscribeEvent method on this object.
        MinecraftForge.EVENT_BUS.register(this); // Register event handlers
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerInteract); // Register the listener using addListener

        // Register the effect registry
        EFFECTS.register(modEventBus);

        // Register the config with Forge using ModLoadingContext
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.BUILDER.build());
    }

    // Common setup method
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Mod fly in the sky is starting.");
    }

    // Event handler for player interactions
    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // Check if the current dimension is allowed
        if (stack.m_41720_() == SKY_LAUNCHER.get()
                && !Config.ALLOWED_DIMENSIONS.get().contains(player.f_19853_.m_220362_().m_135782_().toString())) {
            // Returning here means the launcher has no other effect outside the allowed
            // dimensions.
            player.m_5661_(Component.m_237115_("message.fly_in_the_sky.wrong_dimension"), true); // Display message in the action bar
            return;
        }

        // Check if the player is using the Sky Launcher
        if (stack.m_41720_() == SKY_LAUNCHER.get()) {
            // The integer height is widened to double for comparison with the player's position.
            double targetY = Config.FLY_HEIGHT.get(); // Get the configured height

            // FLY_HEIGHT is a threshold in both directions. At or above it the launcher ends
            // flight and pushes the player down. Below it the launcher grants ASCENDING for 1200
            // ticks.
            if (player.m_20186_() >= targetY) {
                // Stop flying
                player.m_150110_().f_35935_ = false; // Disable flying
                player.m_6885_();
                player.m_5496_(SoundEvents.f_11928_, 1.0f, 1.0f); // Play deactivation sound

                // Apply a downward push to send the player down
                player.m_20256_(player.m_20184_().m_82520_(0, -5.0, 0));

                player.f_19864_ = true; // Sync the new velocity to the client

                event.setCanceled(true); // Prevent further interaction

            } else {
                // Apply ascending effect
                player.m_7292_(new MobEffectInstance(ASCENDING.get(), 1200, 0, false, false)); // 60 seconds
                player.m_5496_(SoundEvents.f_11932_, 1.0f, 1.0f); // Play ascent sound
                event.setCanceled(true);
            }
        }
    }

    // Event handler for living entity ticks
    @SubscribeEvent
    public void onEffectTick(LivingEvent.LivingTickEvent event) {
        // This event fires for every living entity, and only players are handled.
        if (event.getEntity() instanceof Player player) {
            // 检查当前维度是否被允许
            if (!Config.ALLOWED_DIMENSIONS.get().contains(player.f_19853_.m_220362_().m_135782_().toString())) {
                // Runs every tick while the player is in a dimension not listed, so flight granted
                // elsewhere does not carry over.
                onEndPlayerFly(player);
                return; // 不继续处理
            }
            // Check for ascending effect and apply movement
            if (player.m_21023_(ASCENDING.get())) {
                // Don't move upward if already flying or blocked
                if (!player.m_21023_(FLYING.get()) && !player.f_19862_ && (!player.f_19863_ || player.f_19861_)) {
                    // The config value is spread across 20 ticks, so the default 5.0 adds 0.25 per
                    // tick and the minimum 0.1 adds 0.005.
                    double speed = Config.ASCEND_SPEED.get() / 20.0;
                    player.m_20256_(player.m_20184_().m_82520_(0, speed, 0));

                    // Add particle effect
                    player.f_19853_.m_7106_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0.0, 0.1, 0.0);
                } else {
                    // Reached when the player already has FLYING or the movement condition above
                    // fails. ASCENDING ends at once rather than running out its duration.
                    player.m_21195_(ASCENDING.get()); // Remove effect when flying or blocked
                    player.m_20256_(player.m_20184_().m_82542_(1.0, 0.0, 1.0)); // 清除竖直速度
                    player.f_19864_ = true; // 同步速度到客户端
                    player.m_5496_(SoundEvents.f_11928_, 1.0f, 1.0f); // Play deactivation sound
                }
            }
            // 低于飞行高度时结束飞行
            if (player.m_21023_(FLYING.get()) && player.m_20186_() < Config.FLY_HEIGHT.get()) {
                // Paired with onPlayerTick, which re-enables flight once the player is back at or
                // above FLY_HEIGHT.
                onEndPlayerFly(player);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // 检查当前维度是否被允许
        if (Config.ALLOWED_DIMENSIONS.get().contains(player.f_19853_.m_220362_().m_135782_().toString())) {
            // 检查玩家是否位于飞行高度以上
            if (player.m_20186_() >= Config.FLY_HEIGHT.get() && !player.m_21023_(FLYING.get())) {
                // onEnablePlayerFly repeats the FLYING check, so calling it from elsewhere does
                // not grant flight twice.
                onEnablePlayerFly(player);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only the dimension the player has arrived in is checked.
        Player player = event.getEntity();

        // 检查当前维度是否被允许
        if (!Config.ALLOWED_DIMENSIONS.get().contains(player.f_19853_.m_220362_().m_135782_().toString())) {
            // 玩家切换到不允许的维度时
            onEndPlayerFly(player);
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event){
        Player player = event.getEntity();
        // Logging out clears a temporary grant and the FLYING effect. After joining again,
        // onPlayerTick grants them anew if the player is at or above FLY_HEIGHT.
        onEndPlayerFly(player);
    }

    /**
     * The temp_fly flag is written only when the player could not already fly, so onEndPlayerFly
     * later revokes only a grant made here and leaves existing flight ability alone. The FLYING
     * effect lasts Integer.MAX_VALUE ticks, so it stays until onEndPlayerFly removes it.
     */
    public void onEnablePlayerFly(Player player) {
        // Check if the player already has the FLYING effect
        if (player.m_21023_(FLYING.get())) {
            return;
        }

        // Check if the player can fly
        if (!player.m_150110_().f_35936_) {
            // Record which players are allowed to fly temporarily
            player.getPersistentData().m_128379_("fly_in_the_sky.temp_fly", true);
        }
        // Flight permissions are granted unconditionally, regardless of player status.
        player.m_150110_().f_35936_ = true;  // Enable flight
        player.m_150110_().f_35935_ = true;  // Enable flying state
        player.m_6885_();  // Sync player abilities

        // Add the FLYING effect
        player.m_7292_(new MobEffectInstance(FLYING.get(), Integer.MAX_VALUE, 0, false, true));
    }

    /**
     * Does nothing when neither the temp_fly flag nor the FLYING effect is present, so repeated
     * calls from the tick handler change nothing after the first.
     */
    public void onEndPlayerFly(Player player){
        // Remove the temporary permission if it was granted
        if (player.getPersistentData().m_128471_("fly_in_the_sky.temp_fly")) {
            player.m_150110_().f_35936_ = false;  // Disable flight
            player.m_150110_().f_35935_ = false;  // Disable flying state
            player.m_6885_();

            // Remember to remove the recorded state
            player.getPersistentData().m_128473_("fly_in_the_sky.temp_fly");
        }

        // Guarded so removal is attempted only when the effect is present.
        if (player.m_21023_(FLYING.get())) {
            player.m_21195_(FLYING.get());
        }
    }
}
