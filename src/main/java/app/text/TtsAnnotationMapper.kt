/*
 * Converts Compose text-to-speech annotations into Android TtsSpan objects.
 */
package app.text

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

fun TtsAnnotation.toTtsSpan(): TtsSpan {
    // TtsAnnotation is sealed and VerbatimTtsAnnotation is its only subtype, so this when needs no
    // else branch, and a new subtype would stop it from compiling.
    return when (this) {
        is VerbatimTtsAnnotation -> this.toVerbatimTtsSpan()
    }
}

fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan {
    // The span reads the verbatim text as it stands.
    return TtsSpan.VerbatimBuilder(this.verbatim).build()
}
