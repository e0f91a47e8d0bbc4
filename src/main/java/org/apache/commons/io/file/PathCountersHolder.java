/*
 * Provides a static method that takes a Counters.PathCounters and ignores it.
 */
package org.apache.commons.io.file;

public final class PathCountersHolder {

    public static void acceptCounters(Counters.PathCounters pathCounters) {
        // noop
    }
}
