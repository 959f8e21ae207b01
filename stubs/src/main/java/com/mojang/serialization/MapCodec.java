// Stand-in for DataFixerUpper's MapCodec: only unit codecs, which decode to the value their supplier gives.
package com.mojang.serialization;

import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public static <A> MapCodec<A> unit(A value) {
        return unit(() -> value);
    }

    public static <A> MapCodec<A> unit(Supplier<A> getter) {
        return new MapCodec<>() {
            @Override
            public A decode() {
                return getter.get();
            }
        };
    }

    /** The value read from empty input. */
    public abstract A decode();
}
