package ui.resources

import android.content.res.Resources
import androidx.compose.runtime.f_2
import androidx.compose.runtime.h_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * Gives access to the resources of the current context.
 *
 * @return the Android [Resources] of the current context
 */
public fun resources(
    composer: f_2,
    changed: Int
): Resources {
    // U here and T below run under the same check, so they stay paired.
    if (h_2.M()) {
        h_2.U(
            1554054999,
            changed,
            -1,
            "androidx.compose.ui.res.resources (Resources.android.kt:33)"
        )
    }
    // Only read; the value itself is not used.
    composer.l(AndroidCompositionLocals_androidKt.f())
    // Resources come from this context, so they follow its configuration.
    val context = (composer.l(AndroidCompositionLocals_androidKt.g()))
    val current2 = context.resources
    if (h_2.M()) {
        h_2.T()
    }
    return current2
}
