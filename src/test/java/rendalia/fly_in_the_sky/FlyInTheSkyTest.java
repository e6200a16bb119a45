/*
 * Tests the sky-launcher mod end to end by scripting a stub player through ExampleServer.run.
 * "use" right-clicks the launcher, "tick N" runs N ticks, and "dimension" and "logout" post the
 * matching events. Each test then checks the player's velocity, height, abilities, effects, heard
 * sounds and messages, particles and persistent data. The mod is loaded once for the class, so
 * registries and Config values are shared by every test.
 */
package rendalia.fly_in_the_sky;

import static example.ExampleServer.run;
import static org.junit.Assert.*;
import static rendalia.fly_in_the_sky.fly_in_the_sky.*;

import example.ExampleServer;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.BeforeClass;
import org.junit.Test;

public class FlyInTheSkyTest {
    /**
     * These ids and sound names are the plain strings that the stub Level and Player record, so
     * they can be compared directly with heard.
     */
    static final String OVERWORLD = "minecraft:overworld", NETHER = "minecraft:the_nether";
    static final String LAUNCH = "entity.firework_rocket.launch", BLAST = "entity.firework_rocket.blast";

    /**
     * Runs once before all tests; loading again would register the mod's listeners a second time
     * on the same static buses.
     */
    @BeforeClass
    public static void load() { ExampleServer.load(); }

    /**
     * Every player starts at y 64 in the named dimension with mayfly preset, then runs each script
     * line in order.
     */
    static Player player(String dimension, boolean mayfly, String... lines) {
        Player player = new Player(new Level(dimension), 64);
        player.m_150110_().f_35936_ = mayfly;
        for (String line : lines) run(player, line);
        return player;
    }

    /**
     * Fully landed means flying and mayfly are both off and the FLYING effect is gone.
     */
    static boolean grounded(Player player) { return !player.m_150110_().f_35935_ && !player.m_150110_().f_35936_ && !player.m_21023_(FLYING.get()); }

    @Test
    public void launchIntoFlight() {
        Player player = player(OVERWORLD, false, "use", "tick 1");
        // Worked numbers: at the default ascend speed 5.0 this expects 0.25, and at speed 1.0 the
        // config test expects 0.05, so both are speed divided by 20.
        assertEquals("rises from the ground", 0.25, player.m_20184_().y(), 1e-9);
        // The stub counts each duration down once per tick, so 1199 one tick after use means 1200
        // ticks were given.
        assertEquals(1199, (int) player.effects.get(ASCENDING.get()));
        assertEquals(1, player.f_19853_.particles);
        // By tick 40 the player must be at or above the default height 200, flying, with the
        // ascent effect gone and vertical velocity zero.
        run(player, "tick 39");
        assertTrue(player.m_20186_() >= 200 && player.m_150110_().f_35935_ && player.m_150110_().f_35936_ && player.m_21023_(FLYING.get()));
        assertFalse(player.m_21023_(ASCENDING.get()));
        assertEquals(0, player.m_20184_().y(), 0);
        assertEquals(List.of(LAUNCH, BLAST), player.heard);
        player = player(OVERWORLD, false, "use");
        player.f_19862_ = true;
        run(player, "tick 1");
        assertTrue("a collision ends the ascent", player.effects.isEmpty());
        player = player(OVERWORLD, false, "use");
        player.f_19861_ = false;
        run(player, "tick 1");
        assertTrue("so does a ceiling", player.effects.isEmpty());
    }

    @Test
    public void dropEndsFlightBelowHeight() {
        // A second use once at height starts the drop: flight off, velocity -5 and a second blast.
        Player player = player(OVERWORLD, false, "use", "tick 40", "use");
        assertFalse(player.m_150110_().f_35935_);
        assertEquals(-5, player.m_20184_().y(), 0);
        assertEquals(List.of(LAUNCH, BLAST, BLAST), player.heard);
        // Three ticks later the player must be below the height, fully landed and without the
        // temporary-flight flag.
        run(player, "tick 3");
        assertTrue(player.m_20186_() < 200 && grounded(player));
        assertFalse(player.getPersistentData().m_128471_("fly_in_the_sky.temp_fly"));
        // A player who had mayfly before launching keeps it after landing.
        assertTrue(player(OVERWORLD, true, "use", "tick 40", "use", "tick 3").m_150110_().f_35936_);
    }

    @Test
    public void wrongDimensionEndsFlight() {
        // In a dimension that is not allowed, use only sends the wrong_dimension message and adds
        // no effect.
        Player player = player(NETHER, false, "use");
        assertEquals("message.fly_in_the_sky.wrong_dimension", player.heard.get(0));
        assertTrue(player.effects.isEmpty());
        assertTrue(grounded(player(OVERWORLD, false, "use", "tick 40", "dimension " + NETHER)));
        // A level swap with no dimension event must still ground the player on the next tick.
        player = player(OVERWORLD, false, "use", "tick 40");
        player.f_19853_ = new Level(NETHER);
        run(player, "tick 1");
        assertTrue(grounded(player));
    }

    @Test
    public void logoutEndsFlight() { assertTrue(grounded(player(OVERWORLD, false, "use", "tick 40", "logout"))); }

    @Test
    public void configChangesHeightSpeedAndDimensions() {
        // Config values are static and shared, so the finally block restores the defaults 200, 5.0
        // and the overworld for the other tests.
        Config.FLY_HEIGHT.set(100);
        Config.ASCEND_SPEED.set(1.0);
        Config.ALLOWED_DIMENSIONS.set(List.of(NETHER));
        try {
            Player player = player(NETHER, false, "use", "tick 1");
            assertEquals(0.05, player.m_20184_().y(), 1e-9);
            run(player, "tick 39");
            // With height 100 the player is flying after 40 ticks yet stays below the default 200.
            assertTrue(player.m_21023_(FLYING.get()) && player.m_20186_() < 200);
            assertTrue(player(OVERWORLD, false, "use").effects.isEmpty());
        } finally {
            Config.FLY_HEIGHT.set(200);
            Config.ASCEND_SPEED.set(5.0);
            Config.ALLOWED_DIMENSIONS.set(List.of(OVERWORLD));
        }
    }
}
