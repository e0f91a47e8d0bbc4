/*
 * Wraps an array as a fixed-size List backed by it, through Arrays.asList.
 */
package v1;

import java.util.Arrays;
import java.util.List;

public class k_2 {
    public static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
