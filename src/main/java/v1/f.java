/*
 * Static array helpers that add no logic of their own: each method passes its arguments, in the
 * same order, to the same-named static method of i_2 or of the superclass j_2 and returns what
 * that call gives back. Members c through m go to i_2, and p through x go to j_2.
 */
package v1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class f extends j_2 {
    @NotNull
    public static List c(@NotNull Object[] array) {
        // The @NotNull and @Nullable marks are hints for static analysis; none of these methods
        // checks its arguments before forwarding.
        return i_2.c(array);
    }

    @NotNull
    public static byte[] d(@NotNull byte[] source, @NotNull byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        return i_2.d(source, destination, destinationOffset, startIndex, endIndex);
    }

    @NotNull
    public static Object[] e(@NotNull Object[] source, @NotNull Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return i_2.e(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static byte[] f(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        // f and g, like l and m, take an extra int mask and Object marker that are handed on
        // untouched; this class never reads them.
        return i_2.f(source, destination, destinationOffset, startIndex, endIndex, mask, marker);
    }

    public static Object[] g(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        return i_2.g(source, destination, destinationOffset, startIndex, endIndex, mask, marker);
    }

    @NotNull
    public static byte[] h(@NotNull byte[] array, int fromIndex, int toIndex) {
        return i_2.h(array, fromIndex, toIndex);
    }

    @NotNull
    public static Object[] i(@NotNull Object[] array, int fromIndex, int toIndex) {
        return i_2.i(array, fromIndex, toIndex);
    }

    public static void k(@NotNull Object[] array, Object value, int fromIndex, int toIndex) {
        i_2.k(array, value, fromIndex, toIndex);
    }

    public static void l(int[] array, int value, int fromIndex, int toIndex, int mask, Object marker) {
        i_2.l(array, value, fromIndex, toIndex, mask, marker);
    }

    public static void m(Object[] array, Object value, int fromIndex, int toIndex, int mask, Object marker) {
        i_2.m(array, value, fromIndex, toIndex, mask, marker);
    }

    @NotNull
    public static List p(@NotNull Object[] array) {
        // The target is named as j_2 on purpose: an unqualified p(array) here would bind to f.p
        // itself and recurse until the stack overflows.
        return j_2.p(array);
    }

    public static int r(@NotNull Object[] array) {
        return j_2.r(array);
    }

    @Nullable
    public static Object s(@NotNull Object[] array, int index) {
        // s and v are declared @Nullable, so callers must handle a null result.
        return j_2.s(array, index);
    }

    public static char u(@NotNull char[] array) {
        return j_2.u(array);
    }

    @Nullable
    public static Object v(@NotNull Object[] array) {
        return j_2.v(array);
    }

    @NotNull
    public static List w(@NotNull Object[] array) {
        return j_2.w(array);
    }

    @NotNull
    public static List x(@NotNull Object[] array) {
        return j_2.x(array);
    }
}
