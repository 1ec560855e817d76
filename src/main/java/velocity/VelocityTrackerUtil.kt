@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package velocity

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.DataPointAtTime
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.util.fastForEach
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlin.math.sqrt
import preconditions.throwIllegalArgument

/**
 * Computes the estimated velocity at the latest data point provided using an impulse velocity
 * calculation.
 *
 * The [sampleCount] is the number of elements that are relevant in the [dataPoints] and [time]
 * arrays.
 *
 * @param dataPoints one-dimensional data points
 * @param time one-dimensional sampling times
 * @param sampleCount the size of the arrays to consider for velocity calculation
 * @param isDataDifferential `true` to treat each entry of [dataPoints] as the change from the
 * previous sample instead of an absolute value
 * @return the velocity at the most recent data point, or zero if only one sample is given
 */
fun computeVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    sampleCount: Int,
    isDataDifferential: Boolean
): Float = calculateImpulseVelocity(dataPoints, time, sampleCount, isDataDifferential)

/**
 * Fits a polynomial of [degree] to the first [sampleCount] points of [x] and [y] by least
 * squares and writes its coefficients into [coefficients].
 */
fun polyFitLeastSquares(
    x: FloatArray,
    y: FloatArray,
    sampleCount: Int,
    degree: Int,
    coefficients: FloatArray
): FloatArray {
    // A degree below one is rejected first, then an empty sample set, so the fit always sees at
    // least one point.
    if (degree < 1) {
        throwIllegalArgument("The degree must be at positive integer")
    }
    if (sampleCount == 0) {
        throwIllegalArgument("At least one point must be provided")
    }

    // A polynomial cannot have a higher degree than the number of points allows
    val truncatedDegree = if (degree >= sampleCount) sampleCount - 1 else degree
    // With degree 2 and two samples, truncatedDegree is 1 and two coefficients are fitted.
    val coefficientsCount = truncatedDegree + 1

    // Powers of x for every sample
    val a = Array(coefficientsCount) { FloatArray(sampleCount) }
    // Row i holds x raised to the power i, so row 0 is all ones.
    for (h in 0 until sampleCount) {
        a[0][h] = 1f
        for (i in 1 until coefficientsCount) {
            a[i][h] = a[i - 1][h] * x[h]
        }
    }

    // Gram-Schmidt QR decomposition of the matrix above
    val q = Array(coefficientsCount) { FloatArray(sampleCount) }
    val r = Array(coefficientsCount) { FloatArray(coefficientsCount) }
    for (j in 0 until coefficientsCount) {
        val qj = q[j]
        a[j].copyInto(qj, 0, 0, sampleCount)

        // Removes the projection onto every earlier column so qj ends up orthogonal to them.
        for (h in 0 until j) {
            val qh = q[h]
            val dot = qj.dot(qh)
            for (i in 0 until sampleCount) {
                qj[i] -= qh[i] * dot
            }
        }

        var norm = sqrt(qj.dot(qj))
        // A norm this small means the column is nearly dependent on earlier ones, such as with
        // repeated x values, so the fit has no solution.
        if (norm < 1e-6f) {
            throwIllegalArgument("Vectors are linearly dependent or zero so no solution")
        }

        val inverseNorm = 1f / norm
        for (i in 0 until sampleCount) {
            qj[i] *= inverseNorm
        }

        val rj = r[j]
        for (i in 0 until coefficientsCount) {
            // R is upper triangular: entries left of the diagonal stay zero.
            rj[i] = if (i < j) 0f else qj.dot(a[i])
        }
    }

    // Back substitution
    for (i in truncatedDegree downTo 0) {
        // Solves R c = Q^T y from the highest coefficient down, since each row needs the
        // coefficients above it already solved. coefficients must hold at least truncatedDegree +
        // 1 entries and y at least sampleCount.
        var dot = q[i].dot(y)
        val ri = r[i]
        for (j in truncatedDegree downTo i + 1) {
            dot -= ri[j] * coefficients[j]
        }
        coefficients[i] = dot / ri[i]
    }
    // The result is written into the array passed in, and that same array is returned.
    return coefficients
}

internal fun addDataPoint(
    pointsAtTimes: Array<DataPointAtTime?>,
    dataPointIndex: Int,
    time: Long,
    value: Float
) {
    storeDataPoint(pointsAtTimes, dataPointIndex, time, value)
}

// Reuses an existing entry instead of allocating a new one
private fun storeDataPoint(
    pointsAtTimes: Array<DataPointAtTime?>,
    dataPointIndex: Int,
    time: Long,
    value: Float
) {
    pointsAtTimes[dataPointIndex]?.let {
        it.time = time
        it.dataPoint = value
    } ?: run {
        pointsAtTimes[dataPointIndex] = DataPointAtTime(time, value)
    }
}


/**
 * The branch is chosen by the file-private flag VelocityTrackerStandardTracking, which starts as
 * true.
 */
fun VelocityTracker.addMovementUpdated(event: PointerInputChange) {
    if (VelocityTrackerStandardTracking)
        addMovementNew(this, event)
    else
        addMovementOld(this, event)
}

private fun addMovementNew(tracker: VelocityTracker, event: PointerInputChange) {

    if (event.changedToDownIgnoreConsumed()) tracker.resetTracking()

    if (!event.changedToUpIgnoreConsumed()) {
        event.historical.fastForEach {
            tracker.addPosition(it.uptimeMillis, it.position)
        }
        tracker.addPosition(event.uptimeMillis, event.position)
    }

    // Reset when more than 40 ms have passed since the last recorded event
    if (event.changedToUpIgnoreConsumed() && event.uptimeMillis - tracker.lastMoveEventTimeStamp > 40)
        tracker.resetTracking()

    tracker.lastMoveEventTimeStamp = event.uptimeMillis

}

private fun addMovementOld(tracker: VelocityTracker, event: PointerInputChange) {

    if (event.changedToDownIgnoreConsumed()) {
        tracker.currentPointerPositionAccumulator = event.position
        tracker.resetTracking()
    }

    var previousPosition = event.previousPosition

    // Accumulate the deltas between consecutive historical positions
    event.historical.fastForEach {
        val delta = it.position - previousPosition
        previousPosition = it.position
        tracker.currentPointerPositionAccumulator = tracker.currentPointerPositionAccumulator + delta
        tracker.addPosition(it.uptimeMillis, tracker.currentPointerPositionAccumulator)
    }

    val delta = event.position - previousPosition
    tracker.currentPointerPositionAccumulator = tracker.currentPointerPositionAccumulator + delta

    tracker.addPosition(event.uptimeMillis, tracker.currentPointerPositionAccumulator)

}


private fun calculateImpulseVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    sampleCount: Int,
    isDataDifferential: Boolean
): Float {

    var accumulatedVelocity = 0f

    // sampleCount must be at least one, because time[sampleCount - 1] is read first. With one
    // sample the loop does not run and zero is returned.
    val timeSampleAlgorithmStart = sampleCount - 1
    var previousSampleTime: Float = time[timeSampleAlgorithmStart]

    // Iterating in reverse time order
    for (index in timeSampleAlgorithmStart-1 downTo 0) {
        val currentSampleTime = time[index]
        val timeBetweenSamples = previousSampleTime - currentSampleTime

        previousSampleTime = currentSampleTime
        // Skip duplicate samples to avoid division by 0
        if (timeBetweenSamples == 0f) {
            continue
        }

        // Differential entries are negated and divided by the gap. Otherwise neighbours give a
        // slope: values 0 and 10 at times 0 and 5 give 2.
        val v = if (isDataDifferential) {
            -dataPoints[index] / timeBetweenSamples
        } else {
            (dataPoints[index + 1] - dataPoints[index]) / timeBetweenSamples
        }

        // The accumulator stores a squared, energy-like quantity. Its signed root is the velocity
        // so far, and each step adds the difference from v, weighted by |v|.
        accumulatedVelocity += (v - accumulatedVelocity.sign * sqrt(2 * accumulatedVelocity.absoluteValue)) * v.absoluteValue

        // The first contribution is halved
        if (index == timeSampleAlgorithmStart - 1) {
            accumulatedVelocity *= 0.5f
        }

    }

    // With two samples and v = 2, the accumulator is 4, halved to 2, and sqrt(2 * 2) returns 2.
    return accumulatedVelocity.sign * sqrt(2 * accumulatedVelocity.absoluteValue)
}

// Dot product over the length of the receiver
private fun FloatArray.dot(u: FloatArray): Float {
    var sum = 0f
    // u must be at least as long as the receiver or indexing throws.
    for (i in indices) sum += this[i] * u[i]
    return sum
}

private var VelocityTrackerStandardTracking = true
var VelocityTrackerExtendedLogging: Boolean = false
    private set
