/*
 * Holds one fixed integer resource id, assigned once statically.
 */
package app.resource;

public final class ResourceIds {
    public static final int resourceId;
    static {
        resourceId = 2131165989;
    }
}
