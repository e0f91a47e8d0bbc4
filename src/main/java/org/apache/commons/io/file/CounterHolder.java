/*
 * Provides a static method that accepts a Counters.Counter and ignores it.
 */
package org.apache.commons.io.file;

public final class CounterHolder {

    public static void acceptCounter(Counters.Counter counter) {
        // noop
    }
}
