// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private final Map<Integer, Object> values = new TreeMap<>();
    public List<DataValue<?>> m_252804_() {
        return values.isEmpty() ? null : values.entrySet().stream().<DataValue<?>>map(e -> new DataValue<>(e.getKey(), e.getValue())).toList();
    }
    public void m_135356_(List<DataValue<?>> list) { list.forEach(v -> values.put(v.id(), v.value())); }
    public record DataValue<T>(int id, T value) {
    }
}
