/*
 * Builds ComposableLambdaImpl instances, either directly or remembered in the composer's current
 * slot and refreshed with the latest block, with optional trace events around the remembered path.
 * Small helpers pack a 3-bit value into a per-slot field of an int. Another helper decides whether
 * one recompose scope can stand in for another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

private val lock = Any()

/**
 * Shifts [bits] into the 3-bit field of [slot]; the fields repeat every 10 slots and start
 * after bit 0.
 */
fun bitsForSlot(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

fun createComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambdaImpl(key, tracked, block)

/**
 * Slot 12 lands in field 2, so this returns 2 shl 7 = 256.
 */
fun differentBits(slot: Int): Int = bitsForSlot(2, slot)

fun rememberComposableLambda(
    key: Int,
    tracked: Boolean,
    block: Any,
    composer: Composer,
    changed: Int
): ComposableLambda {
    if (isTraceInProgress()) {
        traceEventStart(
            -1573003438,
            changed,
            -1,
            "androidx.compose.runtime.internal.rememberComposableLambda (ComposableLambda.kt:1366)"
        )
    }
    var value = composer.rememberedValue()
    // Create the lambda only once per composition slot
    if (value === Composer.Empty) {
        value = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(value)
    }
    val impl = value as ComposableLambdaImpl
    // This runs on every call, so a remembered instance holds the block passed in the current
    // composition.
    impl.update(block)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    return impl
}

/**
 * A null receiver qualifies. Otherwise both must be RecomposeScopeImpl, and the receiver must be
 * invalid, equal to other, or on the same anchor.
 */
fun RecomposeScope?.isReplaceableWith(other: RecomposeScope): Boolean =
    this == null ||
            (this is RecomposeScopeImpl && other is RecomposeScopeImpl &&
                    (!this.valid || this == other || this.anchor == other.anchor))

/**
 * Slot 0 gives 1 shl 1 = 2, and slot 10 gives the same field.
 */
fun sameBits(slot: Int): Int = bitsForSlot(1, slot)
