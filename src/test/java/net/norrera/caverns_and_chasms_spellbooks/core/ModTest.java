package net.norrera.caverns_and_chasms_spellbooks.core;

import net.minecraft.network.chat.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod the way the start does (once per JVM), before each test class. */
public abstract class ModTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    protected static MutableComponent text(Component component) { return (MutableComponent) component; }
}
