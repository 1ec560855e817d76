/*
 * Builds a ColorSpace.Rgb.TransferParameters, passing all seven double coefficients through in the
 * same order.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class o0_2 {
    public static ColorSpace.Rgb.TransferParameters a(
            double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
