package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

/**
 * Applies a Kotlin (Double) -> Double function to one value: a for L0_2, b for M0_2.
 */
public final class N0_2 {
    public static double a(Function1 function, double value) {
        return ((Number) function.invoke(value)).doubleValue();
    }

    public static double b(Function1 function, double value) {
        return a(function, value);
    }
}
