// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.item.weapons;

import net.minecraft.world.entity.ai.attributes.*;

public record AttributeContainer(Attribute attribute, double value, AttributeModifier.Operation operation) {
}
