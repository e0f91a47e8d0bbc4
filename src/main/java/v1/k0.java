/*
 * Set helpers: b forwards to m0 and d to the superclass n0_2, each returning that call's Set as
 * is.
 */
package v1;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class k0 extends n0_2 {
    @NotNull
    public static Set b() {
        return m0.b();
    }

    @NotNull
    public static Set d(@NotNull Set set, @NotNull Iterable elements) {
        return n0_2.d(set, elements);
    }
}
