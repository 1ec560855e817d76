package compose.recomposers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.m_2

// Provides no registrations (null) unless a value is supplied.
val RecomposerProvider: ProvidableCompositionLocal<Set<RecomposerRegistration>?> = m_2.f { null }
