// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public interface Codec<A> {
    A decode(JsonElement json);
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
    record MapCodec<A>(String name, Codec<A> codec) {
        public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
            // A missing field throws here, unlike DataFixerUpper's error result.
            return new RecordCodecBuilder<>(json -> codec.decode(java.util.Objects.requireNonNull(json.get(name), name)));
        }
    }
}
