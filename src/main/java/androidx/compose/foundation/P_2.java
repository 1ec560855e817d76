/*
 * Creates an android.graphics.RenderNode with the given name through one static method.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class P_2 {
    public static RenderNode a(String name) {
        return new RenderNode(name);
    }
}
