// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor");
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness");
}
