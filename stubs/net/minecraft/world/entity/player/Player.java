// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class Player extends LivingEntity {
    public Level f_19853_; // level
    public boolean f_19861_, f_19862_, f_19863_, f_19864_; // onGround, horizontalCollision, verticalCollision, hurtMarked
    public final Map<MobEffect, Integer> effects = new LinkedHashMap<>();
    public final List<String> heard = new ArrayList<>();
    private final Abilities abilities = new Abilities();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position, deltaMovement = new Vec3(0, 0, 0);

    public Player(Level level, double y) { f_19853_ = level; position = new Vec3(0, y, 0); f_19861_ = f_19863_ = true; }

    public void tick() {
        // Posted once per tick with no phase; Forge posts the player tick event twice, at start
        // and end.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(this));
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        // Moves by the whole velocity, with no gravity, drag or collision as in the game.
        position = position.m_82520_(deltaMovement.x(), deltaMovement.y(), deltaMovement.z());
        // Ground flags never go back to true in this stub.
        if (deltaMovement.y() != 0) f_19861_ = f_19863_ = false; // leaves the ground
        effects.replaceAll((effect, ticks) -> ticks - 1);
        effects.values().removeIf(ticks -> ticks <= 0);
    }

    public double m_20185_() { return position.x(); } // getX
    public double m_20186_() { return position.y(); } // getY
    public double m_20189_() { return position.z(); } // getZ
    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20256_(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; } // setDeltaMovement
    public void m_7292_(MobEffectInstance instance) { effects.put(instance.effect(), instance.duration()); } // addEffect
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); } // hasEffect
    public void m_21195_(MobEffect effect) { effects.remove(effect); } // removeEffect
    public Abilities m_150110_() { return abilities; } // getAbilities
    public void m_6885_() {} // onUpdateAbilities
    public void m_5496_(String sound, float volume, float pitch) { heard.add(sound); } // playSound
    public void m_5661_(Component message, boolean actionBar) { heard.add(message.getString()); } // displayClientMessage
    public CompoundTag getPersistentData() { return persistentData; }
}
