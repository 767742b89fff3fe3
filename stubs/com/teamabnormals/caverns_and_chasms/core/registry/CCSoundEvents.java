// Stand-in for Caverns & Chasms.
package com.teamabnormals.caverns_and_chasms.core.registry;

import com.google.common.base.Suppliers;
import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public class CCSoundEvents {
    public static final Supplier<SoundEvent> SANGUINE_HEAL = Suppliers.ofInstance(new SoundEvent());
}
