/*
 * Static map helpers, each passing its arguments unchanged to a static method of g0 or h0 and
 * returning that result.
 */
package v1;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class e0_2 extends j0 {
    public static int a(int expectedSize) {
        // Only a goes to g0; d, e, i, k and l go to h0.
        return g0.a(expectedSize);
    }

    @NotNull
    public static Map d() {
        return h0.d();
    }

    @NotNull
    public static Map e(@NotNull u1.l_2... pairs) {
        return h0.e(pairs);
    }

    @NotNull
    public static Map i(@NotNull Iterable iterable) {
        return h0.i(iterable);
    }

    @NotNull
    public static Map k(@NotNull Map map) {
        return h0.k(map);
    }

    @NotNull
    public static Map l(@NotNull Map map) {
        return h0.l(map);
    }
}
