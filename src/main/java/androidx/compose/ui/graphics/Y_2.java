/*
 * Creates an android.graphics.BlendModeColorFilter from a color int and a BlendMode.
 */
package androidx.compose.ui.graphics;

public final class Y_2 {
    public static android.graphics.BlendModeColorFilter a(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }
}
