package ui.resources

import androidx.compose.runtime.f_2
import androidx.compose.runtime.h_2
import androidx.compose.ui.graphics.j0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a color resource using the theme of the current context.
 *
 * @param id the resource identifier
 * @return the color represented by the corresponding resource id
 */
public fun colorResource(
    id: Int,
    composer: f_2,
    changed: Int
): Long {
    // U here and T below run under the same check, so they stay paired.
    if (h_2.M()) {
        h_2.U(
            -1777644873,
            changed,
            -1,
            "androidx.compose.ui.res.colorResource (ColorResources.android.kt:33)"
        )
    }
    // Read here so that the theme and the resources below come from one context.
    val context = (composer.l(AndroidCompositionLocals_androidKt.g()))
    val result = j0_2.b(
        ResourcesCompat.d(resources(composer, 0), id, context.theme)
    )
    if (h_2.M()) {
        h_2.T()
    }
    return result
}
