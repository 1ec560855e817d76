/*
 * A ZXing result point fixed at the origin, (0, 0).
 */
package app.barcode;

import com.google.zxing.ResultPoint;

public final class ZeroResultPoint extends ResultPoint {

    //
    // Protected Construction
    //

    protected ZeroResultPoint() {

        super(0f, 0f);
    }
}
