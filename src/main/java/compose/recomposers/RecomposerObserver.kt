/*
 * Callbacks an observer implements to hear when a Recomposer paired with a Composition is
 * registered or unregistered.
 */
package compose.recomposers

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Composition

interface RecomposerObserver {
    fun onRecomposerRegistered(
        recomposer: Recomposer,
        composition: Composition
    )

    fun onRecomposerUnregistered(
        recomposer: Recomposer,
        composition: Composition
    )
}
