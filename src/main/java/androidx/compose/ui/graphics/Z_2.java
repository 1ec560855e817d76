/*
 * Contains only an empty static method a with no parameters.
 */
package androidx.compose.ui.graphics;

public final class Z_2 {
    public static void a() {}
}
