package ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Retrieve a formatted plural string resource.
 *
 * @param id the resource identifier
 * @param count the number used to select the plural form
 * @param formatArgs arguments to be interpolated into the resource string
 * @return the string represented by the corresponding resource id with format arguments
 */
@Composable
@ReadOnlyComposable
public fun pluralStringResource(
    id: Int,
    count: Int,
    vararg formatArgs: Any?
): String {
    // count only picks the plural form; for example, 1 picks the "one" form in English. To show
    // the number, it must also be in formatArgs. An empty array formats with no arguments.
    return resources().getQuantityString(
        id,
        count,
        *formatArgs
    )
}

/**
 * Retrieve a string resource.
 *
 * @param id the resource identifier
 * @return the string represented by the corresponding resource id
 *
 * @see [pluralStringResource]
 */
@Composable
@ReadOnlyComposable
public fun stringResource(
    id: Int
): String {
    // getString throws Resources.NotFoundException when id does not exist.
    return resources().getString(id)
}
