package ui.resources

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * Gives access to the resources of the current context.
 *
 * @return the Android [Resources] of the current context
 */
@Composable
@ReadOnlyComposable
public fun resources(): Resources {
    // Only read; the value itself is not used.
    LocalConfiguration.current
    // Resources come from this context, so they follow its configuration.
    val context = LocalContext.current
    return context.resources
}
