/*
 * A static method that does nothing and returns immediately.
 */
package helper;

public final class EmptyHelper {
    public static void run() {}
}
