package ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Retrieve a dimension resource.
 *
 * @param id the resource identifier
 * @return the dimension value in dp
 */
@Composable
@ReadOnlyComposable
public fun dimensionResource(
    id: Int
): Dp {
    val density = LocalDensity.current
    // getDimension returns pixels, and dividing by density gives dp. For example, 48 px at density
    // 2.0 gives 24 dp.
    return Dp(resources().getDimension(id) / density.density)
}
