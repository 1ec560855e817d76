/*
 * Builds a ColorSpace.Rgb from a name, primaries, white point and parametric TransferParameters,
 * forwarding every argument unchanged to the platform constructor.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class z0_2 {
    public static ColorSpace.Rgb a(String name, float[] primaries,
                                                         float[] whitePoint,
                                                         ColorSpace.Rgb.TransferParameters transferParams) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParams);
    }
}
