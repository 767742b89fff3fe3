// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11672_ = new SoundEvent();
    public static final SoundEvent f_11868_ = new SoundEvent();
}
