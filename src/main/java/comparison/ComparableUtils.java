/*
 * Static entry points forwarding to ComparableFunctions for comparing two nullable Comparables and
 * for obtaining a default Comparator, with no logic of their own.
 */
package comparison;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComparableUtils extends ComparableUtilsBase {
    public static int compare(@Nullable Comparable a, @Nullable Comparable b) {
        return ComparableFunctions.compareValues(a, b);
    }

    @NotNull
    public static Comparator comparator() {
        return ComparableFunctions.defaultComparator();
    }
}
