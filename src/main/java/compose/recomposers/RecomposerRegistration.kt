package compose.recomposers

import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer

/** A recomposer with the composition it was registered for, as a [RecomposerObserver] receives them. */
data class RecomposerRegistration(
    val recomposer: Recomposer,
    val composition: Composition
)
