package ui.resources

import androidx.compose.runtime.f_2
import androidx.compose.runtime.h_2
import java.util.Arrays

/**
 * Retrieve a formatted plural string resource.
 *
 * @param id the resource identifier
 * @param quantity the number used to select the plural form
 * @param formatArgs arguments to be interpolated into the resource string
 * @return the string represented by the corresponding resource id with format arguments
 */
public fun pluralStringResource(
    id: Int,
    quantity: Int,
    formatArgs: Array<out Any?>,
    composer: f_2,
    changed: Int
): String {
    if (h_2.M()) {
        h_2.U(
            523207213,
            changed,
            -1,
            "androidx.compose.ui.res.pluralStringResource (StringResources.android.kt:88)"
        )
    }
    // quantity only picks the plural form; for example, 1 picks the "one" form in English. To show
    // the number, it must also be in formatArgs. An empty array formats with no arguments.
    val current2 = resources(composer, 0).getQuantityString(
        id,
        quantity,
        *Arrays.copyOf(formatArgs, formatArgs.size)
    )
    if (h_2.M()) {
        h_2.T()
    }
    return current2
}

/**
 * Retrieve a string resource.
 *
 * @param id the resource identifier
 * @return the string represented by the corresponding resource id
 *
 * @see [pluralStringResource]
 */
public fun stringResource(
    id: Int,
    composer: f_2,
    changed: Int
): String {
    if (h_2.M()) {
        h_2.U(
            1223887937,
            changed,
            -1,
            "androidx.compose.ui.res.stringResource (StringResources.android.kt:32)"
        )
    }
    // getString throws Resources.NotFoundException when id does not exist.
    val result22 = resources(composer, 0).getString(id)
    if (h_2.M()) {
        h_2.T()
    }
    return result22
}
