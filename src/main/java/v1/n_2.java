/*
 * Static helpers over Iterable, Collection and List that add no logic of their own: each method
 * hands its arguments unchanged to one static method and returns that result. Capital-letter
 * members go to the superclass x_2; a, c and d go to o_2; g through p go to p_2; q goes to q_2; s
 * goes to t_2; and u, v, x, y and z go to u_2.
 */
package v1;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class n_2 extends x_2 {
    @NotNull
    public static o2.g_2 A(@NotNull Iterable iterable) {
        // x_2 is named explicitly because n_2 declares the same static names; an unqualified
        // A(iterable) would call n_2.A itself and never end.
        return x_2.A(iterable);
    }

    public static boolean B(@NotNull Iterable iterable, Object element) {
        return x_2.B(iterable, element);
    }

    @NotNull
    public static List C(@NotNull List list, int n) {
        return x_2.C(list, n);
    }

    public static Object E(@NotNull List list) {
        return x_2.E(list);
    }

    @Nullable
    public static Object F(@NotNull List list) {
        return x_2.F(list);
    }

    public static Appendable I(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, i2.l_2 transform, int mask, Object marker) {
        return x_2.I(iterable, buffer, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static String K(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, i2.l_2 transform, int mask, Object marker) {
        return x_2.K(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static Object L(@NotNull List list) {
        return x_2.L(list);
    }

    @NotNull
    public static List M(@NotNull Collection collection, @NotNull Iterable elements) {
        return x_2.M(collection, elements);
    }

    @NotNull
    public static List N(@NotNull Collection collection, Object element) {
        return x_2.N(collection, element);
    }

    public static Object O(@NotNull Iterable iterable) {
        return x_2.O(iterable);
    }

    @NotNull
    public static List Q(@NotNull Iterable iterable, @NotNull Comparator comparator) {
        return x_2.Q(iterable, comparator);
    }

    @NotNull
    public static List T(@NotNull Iterable iterable) {
        return x_2.T(iterable);
    }

    @NotNull
    public static List V(@NotNull Collection collection) {
        return x_2.V(collection);
    }

    @NotNull
    public static Set W(@NotNull Iterable iterable) {
        return x_2.W(iterable);
    }

    @NotNull
    public static List X(@NotNull Iterable iterable, @NotNull Iterable elements) {
        return x_2.X(iterable, elements);
    }

    @NotNull
    public static List a(@NotNull List list) {
        return o_2.a(list);
    }

    @NotNull
    public static List c() {
        return o_2.c();
    }

    @NotNull
    public static List d(Object element) {
        return o_2.d(element);
    }

    /**
     * The List, element, index range, mask and marker go to p_2.g as given, and its int result is
     * returned.
     */
    public static int g(List list, Comparable element, int fromIndex, int toIndex, int mask, Object marker) {
        return p_2.g(list, element, fromIndex, toIndex, mask, marker);
    }

    @NotNull
    public static List h() {
        return p_2.h();
    }

    public static int i(@NotNull List list) {
        return p_2.i(list);
    }

    @NotNull
    public static List j(@NotNull Object... elements) {
        // j, k and l are varargs; a call with no arguments passes an empty Object[] to p_2.
        return p_2.j(elements);
    }

    @NotNull
    public static List k(@NotNull Object... elements) {
        return p_2.k(elements);
    }

    @NotNull
    public static List l(@NotNull Object... elements) {
        return p_2.l(elements);
    }

    public static void o() {
        // o and p take nothing and return nothing, so their only effect is whatever p_2.o and
        // p_2.p do.
        p_2.o();
    }

    public static void p() {
        p_2.p();
    }

    public static int q(@NotNull Iterable iterable, int defaultValue) {
        return q_2.q(iterable, defaultValue);
    }

    public static void s(@NotNull List list) {
        t_2.s(list);
    }

    public static boolean u(@NotNull Collection collection, @NotNull Iterable elements) {
        // u takes the elements as an Iterable and v as an array; both return the boolean from u_2.
        return u_2.u(collection, elements);
    }

    public static boolean v(@NotNull Collection collection, @NotNull Object[] elements) {
        return u_2.v(collection, elements);
    }

    public static Object x(@NotNull List list) {
        return u_2.x(list);
    }

    @Nullable
    public static Object y(@NotNull List list) {
        return u_2.y(list);
    }

    public static boolean z(@NotNull Iterable iterable, @NotNull i2.l_2 predicate) {
        return u_2.z(iterable, predicate);
    }
}
