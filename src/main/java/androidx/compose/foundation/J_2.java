/*
 * Holds one int constant, assigned once in the static initializer.
 */
package androidx.compose.foundation;

public final class J_2 {
    public static final int a;

    static {
        a = 2131952680;
    }
}
