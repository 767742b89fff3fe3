// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

public class ArmorItem extends Item {
    protected static final EnumMap<Type, UUID> f_265987_ = new EnumMap<>(Type.class);
    protected final Type f_265916_;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    static {
        for (Type type : Type.values()) f_265987_.put(type, UUID.nameUUIDFromBytes(type.name().getBytes()));
    }
    /**
     * Durability isn't taken from the material here, unlike Minecraft.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
        f_265916_ = type;
        UUID uuid = f_265987_.get(type);
        // Only armor and toughness; Minecraft also adds knockback resistance when the material has
        // any.
        defaultModifiers = ImmutableMultimap.of(
                Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION),
                Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION));
    }
    public EquipmentSlot m_40402_() { return f_265916_.slot; }
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == m_40402_() ? defaultModifiers : super.m_7167_(slot); }
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
