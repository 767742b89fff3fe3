// Stand-in for Minecraft, with the builder() that Forge adds.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public Component displayName;
    public Supplier<ItemStack> iconGenerator;
    public DisplayItemsGenerator displayItemsGenerator;
    public static Builder builder() { return new Builder(); }
    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();
        public Builder m_257737_(Supplier<ItemStack> icon) { tab.iconGenerator = icon; return this; }
        public Builder m_257941_(Component title) { tab.displayName = title; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { tab.displayItemsGenerator = generator; return this; }
        /**
         * Unset parts stay null; Minecraft defaults to an empty title, icon and item list.
         */
        public CreativeModeTab m_257652_() { return tab; }
    }
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }
    public record ItemDisplayParameters() {
    }
    public interface Output {
        void m_246326_(ItemLike item);
    }
}
