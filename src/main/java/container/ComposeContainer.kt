package container

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.solsaria.R

/**
 * The theme that every Compose content hosted in a view (list cards) is drawn in. The cards draw their
 * contact action in onPrimary on their own light background, so the light scheme gives it the text colour.
 */
@Composable
fun ComposeContainer(isDark: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (isDark) darkColorScheme() else lightColorScheme(onPrimary = colorResource(R.color.text)), content = content)
}
