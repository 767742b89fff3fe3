// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.resources.ResourceLocation;

public class SchoolRegistry {
    public static final ResourceLocation EVOCATION_RESOURCE = new ResourceLocation("irons_spellbooks", "evocation");
}
