package compose.recomposers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Provides no registrations (null) unless a value is supplied.
val RecomposerProvider: ProvidableCompositionLocal<Set<RecomposerRegistration>?> = staticCompositionLocalOf { null }
