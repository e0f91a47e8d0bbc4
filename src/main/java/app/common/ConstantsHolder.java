/*
 * Declares an empty final class with no constants or methods.
 */
package app.common;

public final class ConstantsHolder {
}
