package container

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The theme that every Compose content hosted in a view (list cards) is drawn in.
 */
@Composable
fun ComposeContainer(isDark: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (isDark) darkColorScheme() else lightColorScheme(), content = content)
}
