package ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a color resource using the theme of the current context.
 *
 * @param id the resource identifier
 * @return the color represented by the corresponding resource id
 */
@Composable
@ReadOnlyComposable
public fun colorResource(
    id: Int
): Color {
    // Read here so that the theme and the resources below come from one context.
    val context = LocalContext.current
    return Color(
        ResourcesCompat.getColor(resources(), id, context.theme)
    )
}
