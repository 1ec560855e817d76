/*
 * Holds a single compiled resource identifier as a public constant.
 */
package app.resources;

public final class ResourceIds1 {
    public static final int resourceId = 2131362591;
}
