/*
 * Holds a shared ThreadMap with zero entries and empty arrays.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.internal

import androidx.compose.runtime.internal.ThreadMap

internal val emptyMap = ThreadMap(0, LongArray(0), arrayOfNulls(0))
