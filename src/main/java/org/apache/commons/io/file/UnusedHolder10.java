/*
 * Declares an empty final class that holds no state and defines no methods.
 */
package org.apache.commons.io.file;

public final class UnusedHolder10 {
}
