package app.args

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** True on screens at least 600 dp wide (tablets, large foldables, landscape phones of that width). */
fun Context.isMediumScreen(): Boolean = resources.configuration.screenWidthDp >= 600

@JvmName("isMediumScreenOf")
fun isMediumScreen(context: Context): Boolean = context.isMediumScreen()

val Context.isMediumScreen: Boolean
    @JvmName("isMediumScreenValue") get() = isMediumScreen()

/** The first [maxLength] characters followed by "...", or the whole text when it is not longer. */
fun String.truncate(maxLength: Int): String = if (length > maxLength) take(maxLength) + "..." else this

@JvmName("truncateText")
fun truncate(text: String, maxLength: Int): String = text.truncate(maxLength)

/** The string [resId] of the composition's resources with [args] formatted into it. */
@Composable
fun formattedStringResource(resId: Int, vararg args: Any): String = stringResource(resId, *args)
