// Stand-in for Caverns & Chasms.
package com.teamabnormals.caverns_and_chasms.core.registry;

import com.google.common.base.Suppliers;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class CCAttributes {
    /**
     * An unregistered instance here; Caverns & Chasms registers its attribute.
     */
    public static final Supplier<Attribute> LIFESTEAL = Suppliers.ofInstance(new Attribute("attribute.caverns_and_chasms.lifesteal"));
}
