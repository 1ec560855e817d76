/*
 * Holds a single compiled resource identifier as a public constant.
 */
package app.resources;

public final class ResourceIds2 {
    public static final int resourceId = 2131558698;
}
