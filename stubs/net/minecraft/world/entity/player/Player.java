// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = new EntityType<>(null, 0.6F, 1.8F);
    public final List<Message> messages = new ArrayList<>(); // stand-in only
    protected Player(Level level) { super(TYPE, level); }
    /**
     * Always RIGHT; Minecraft uses the player's chosen main arm.
     */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }
    public record Message(Component text, boolean actionBar) {
    }
}
