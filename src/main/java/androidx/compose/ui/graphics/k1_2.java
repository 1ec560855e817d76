/*
 * Exposes one int constant whose value is set during static initialization.
 */
package androidx.compose.ui.graphics;

public final class k1_2 {
    public static final int a;

    static {
        a = 2131362649;
    }
}
