/*
 * Builds an android.graphics.ColorSpace.Rgb from a name, primaries, white point, a pair of
 * DoubleUnaryOperator transfer functions and a min/max range, passing each argument straight to
 * the platform constructor.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

public final class D0_2 {
    public static ColorSpace.Rgb a(String name, float[] primaries, float[] whitePoint,
                                                     DoubleUnaryOperator transferOETF,
                                                     DoubleUnaryOperator transferEOTF,
                                                     float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferOETF, transferEOTF, min, max);
    }
}
