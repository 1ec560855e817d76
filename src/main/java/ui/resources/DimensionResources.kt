package ui.resources

import androidx.compose.runtime.f_2
import androidx.compose.runtime.h_2
import androidx.compose.ui.platform.e0_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.d_2

/**
 * Retrieve a dimension resource.
 *
 * @param id the resource identifier
 * @return the dimension value in dp
 */
public fun dimensionResource(
    id: Int,
    composer: f_2,
    changed: Int
): Float {
    if (h_2.M()) {
        h_2.U(
            804324951,
            changed,
            -1,
            "androidx.compose.ui.res.dimensionResource (PrimitiveResources.android.kt:71)"
        )
    }
    val density: d_2 = composer.l(e0_2.e())
    // getDimension returns pixels, and dividing by density gives dp. For example, 48 px at density
    // 2.0 gives 24 dp.
    val result = Dp.h(resources(composer, 0).getDimension(id) / density.density)
    if (h_2.M()) {
        h_2.T()
    }
    return result
}
