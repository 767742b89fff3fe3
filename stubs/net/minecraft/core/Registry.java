// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    public final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new HashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public T m_7745_(ResourceLocation id) { return entries.get(id); }
    public Set<ResourceLocation> m_6566_() { return entries.keySet(); }
    public Optional<Named<T>> m_203431_(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag)).map(values -> new Named<>(values.stream().<Holder<T>>map(v -> () -> v).toList()));
    }
    public void register(ResourceLocation id, T value) { entries.put(id, value); }
    public void bindTag(TagKey<T> tag, List<T> values) { tags.put(tag, List.copyOf(values)); } // stand-in only
    public record Named<T>(List<Holder<T>> contents) {
        public Stream<Holder<T>> m_203614_() { return contents.stream(); }
    }
}
