package compose.recomposers

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.i_2

/**
 * Receives both the recomposer and its composition on register and on unregister.
 */
interface RecomposerObserver {
    fun onRecomposerRegistered(
        recomposer: Recomposer,
        composition: i_2
    )

    fun onRecomposerUnregistered(
        recomposer: Recomposer,
        composition: i_2
    )
}
