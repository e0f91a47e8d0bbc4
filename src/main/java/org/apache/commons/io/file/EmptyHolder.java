/*
 * Provides one static method whose body does nothing when called.
 */
package org.apache.commons.io.file;

public final class EmptyHolder {

    public static void doNothing() {
        // noop
    }
}
