/*
 * Keeps a live copy of MotionLayout's active transition in curentTransition, hands each transition
 * callback on to an optional listener, filters nested pre-scrolls and carries the transition
 * through instance-state save and restore. The private tracker is added on attach and removed on
 * detach. While it is attached, each start, change and completion callback updates
 * curentTransition before the event reaches myTransitionListener. onSaveInstanceState refreshes
 * curentTransition from transitionState and packs it into SavedState. onRestoreInstanceState reads
 * that back and jumps to the saved side of the transition using a one-millisecond duration.
 */
package com.solsaria.utilities.ui.motion

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import views.findRecyclerView

class MotionLayoutExt : MotionLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Mutable snapshot of the tracked transition. Both ids default to -1 and progress to 0, with
     * isComplete true, until a callback or a restore fills them in.
     */
    data class CurrentTransition(
        var startId: Int = -1,
        var endId: Int = -1,
        var progress: Float = 0f,
        var isComplete: Boolean = true
    ) {
        // Uses exact float comparison, so only progress of exactly 0 counts as the start; 0.001
        // does not.
        fun isAtStart(): Boolean = progress == 0f
        fun isNotAtStart() = !isAtStart()

        fun matches(
            start: Int? = null,
            end: Int? = null,
            isComplete: Boolean? = null,
            atStart: Boolean? = null,
            atEnd: Boolean? = null
        ): Boolean {
            // Each non-null argument is a condition that must hold and each null one is ignored,
            // so matches() with no arguments is always true. For example, matches(end = 5, atEnd =
            // true) is true only when endId is 5 and progress is exactly 1.
            return if (
                start != null && start != startId
            ) {
                false
            } else if (
                end != null && end != endId
            ) {
                false
            } else if (
                isComplete != null && isComplete != this.isComplete
            ) {
                false
            } else if (
                atStart != null && atStart != isAtStart()
            ) {
                false
            } else if (
                atEnd != null && atEnd != (progress == 1f)
            ) {
                false
            } else true

        }

        // Sets all four fields at once; isComplete defaults to true here, while
        // onTransitionStarted sets it to false.
        fun update(startId: Int, endId: Int, progress: Float, isComplete: Boolean = true) {
            this.startId = startId
            this.endId = endId
            this.progress = progress
            this.isComplete = isComplete
        }
    }

    /**
     * Gets every callback the tracker gets, after curentTransition has been updated, so it can
     * read the new values.
     */
    var myTransitionListener: TransitionAdapter? = null

    /**
     * Shared by the tracker, the attach hook and state save and restore. The instance itself is
     * never replaced, so outside references to it stay current.
     */
    val curentTransition = CurrentTransition()

    /**
     * Held as one instance so that the exact object added on attach can be removed on detach.
     */
    private val transitionTracker = object : TransitionAdapter() {

        override fun onTransitionStarted(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int
        ) {
            super.onTransitionStarted(motionLayout, startId, endId)

            curentTransition.startId = startId
            curentTransition.endId = endId
            // A new transition always starts incomplete at progress 0, whatever state the previous
            // one left.
            curentTransition.progress = 0f
            curentTransition.isComplete = false

            myTransitionListener?.onTransitionStarted(motionLayout, startId, endId)
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            super.onTransitionChange(motionLayout, startId, endId, progress)

            curentTransition.startId = startId
            curentTransition.endId = endId
            // A NaN progress keeps the last known value, but the listener below still receives the
            // raw NaN.
            if (!progress.isNaN()) {
                curentTransition.progress = progress
            }

            myTransitionListener?.onTransitionChange(motionLayout, startId, endId, progress)
        }

        override fun onTransitionCompleted(
            motionLayout: MotionLayout,
            currentId: Int
        ) {
            // Completion at the start id sets progress to 0 and at the end id sets it to 1; if
            // both ids are equal the start branch wins. An id that matches neither leaves
            // curentTransition unchanged, but the listener is still called.
            if (curentTransition.startId == currentId) {
                curentTransition.isComplete = true
                curentTransition.progress = 0f
            } else if (curentTransition.endId == currentId) {
                curentTransition.isComplete = true
                curentTransition.progress = 1f
            }

            myTransitionListener?.onTransitionCompleted(motionLayout, currentId)
        }

        // Triggers change no tracked state and are only passed on.
        override fun onTransitionTrigger(
            motionLayout: MotionLayout, triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
            super.onTransitionTrigger(motionLayout, triggerId, positive, progress)

            myTransitionListener?.onTransitionTrigger(motionLayout, triggerId, positive, progress)
        }
    }

    /**
     * Receives dy, the target and the type before the base pre-scroll, only for RecyclerView or
     * NestedScrollView targets.
     */
    var customPreScrollListener: (Int, View, Int) -> Unit = { _, _, _ -> }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // When interaction is disabled the whole pre-scroll is skipped, including customPreScrollListener.
        if (!isInteractionEnabled) {
            return
        }

        // While the refreshing child can still scroll up, leave upward scrolls to it.
        if (target is SwipeRefreshLayout) {
            // Only a negative dy can return early here; a downward scroll such as dy = 20 always
            // falls through to the normal handling.
            findRecyclerView(target)?.let { rv ->
                val isRecyclerViewAtTop = rv.canScrollVertically(-1)

                // Returning here also skips customPreScrollListener and the base pre-scroll.
                if (dy < 0 && isRecyclerViewAtTop) {
                    return@onNestedPreScroll
                }
            }
        }

        // Other targets skip customPreScrollListener but still reach the base pre-scroll.
        if (target is RecyclerView || target is NestedScrollView) {
            customPreScrollListener(dy, target, type)
        }

        // The base implementation lets the transition take part of the scroll and records what it
        // used in consumed.
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Seeds the ids from the layout's current start and end states before any callback
        // arrives; progress and isComplete keep their earlier values.
        curentTransition.startId = startState
        curentTransition.endId = endState

        // Paired with the removal in onDetachedFromWindow, so each attach adds the tracker once.
        addTransitionListener(transitionTracker)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeTransitionListener(transitionTracker)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {

        // Only a SavedState from onSaveInstanceState is unpacked; any other state goes straight to
        // the base class.
        if (state is SavedState) {
            // If either saved state is missing, fall back to the current start and end states.
            val useCurrentStates = state.startState == -1 || state.endState == -1
            val startState = if (useCurrentStates) {
                startState
            } else {
                state.startState
            }
            val endState = if (useCurrentStates) {
                endState
            } else {
                state.endState
            }
            val progress = state.progress

            // Progress always comes from the saved value, even when the ids fell back to the
            // current states.
            curentTransition.startId = startState
            curentTransition.endId = endState
            curentTransition.progress = progress

            // If either id is still -1, no transition is reapplied, and curentTransition keeps the
            // values just assigned.
            if (startState != -1 && endState != -1) {
                setTransition(startState, endState)
                // A 1 ms duration makes the jump to the start or end look immediate.
                setTransitionDuration(1)
                // Progress above 0.5 goes to the end and anything else to the start; for example, 0.5
                // itself goes to the start.
                if (progress > 0.5) {
                    transitionToEnd()
                } else {
                    transitionToStart()
                }
            }

            // The base class receives the wrapped superState, not the SavedState itself.
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Copies progress and the start and end ids from the layout's own transition Bundle, so
        // the saved values match the layout at save time rather than the last callback.
        val state = transitionState

        curentTransition.progress = state.getFloat("motion.progress")
        curentTransition.startId = state.getInt("motion.StartState")
        curentTransition.endId = state.getInt("motion.EndState")

        val cachedProgress = curentTransition.progress
        val cachedStartState = curentTransition.startId
        val cachedEndState = curentTransition.endId
        // The Bundle does not hold completion, so isComplete comes from the tracker's last update.
        val cachedIsComplete = curentTransition.isComplete

        val transitionState = transitionState
        val superState = super.onSaveInstanceState()

        // Argument order must match the SavedState constructor: progress, start, end, completion,
        // Bundle, then the base state.
        return SavedState(
            cachedProgress,
            cachedStartState,
            cachedEndState,
            cachedIsComplete,
            transitionState,
            superState
        )
    }

    /**
     * Wraps the base view state and adds the transition snapshot. After the base fields the Parcel
     * holds a float, three ints (the last one is 1 or 0 for isComplete) and a Bundle.
     */
    class SavedState : BaseSavedState {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return MotionLayoutExt.SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        val progress: Float

        val startState: Int
        val endState: Int
        private val isComplete: Boolean
        private val state: Bundle

        constructor(
            progress: Float,
            stateFrom: Int,
            stateTo: Int,
            isComplete: Boolean,
            state: Bundle,
            source: Parcelable?,
        ) : super(source) {
            this.progress = progress
            this.startState = stateFrom
            this.endState = stateTo
            this.isComplete = isComplete
            this.state = state
        }

        constructor(superState: Parcel) : super(superState) {
            // These are read in the same order as they are defined above
            progress = superState.readFloat()
            startState = superState.readInt()
            endState = superState.readInt()
            // isComplete is stored as an int; 1 reads back as true and any other value as false.
            isComplete = superState.readInt() == 1
            // A null Bundle from the Parcel becomes an empty one, so the non-null field is always
            // set.
            state = superState.readBundle() ?: Bundle()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)

            // These are written in the same order as they are defined in the constructor
            // Also, this order is used in the read constructor above.
            dest.writeFloat(progress)
            dest.writeInt(startState)
            dest.writeInt(endState)
            dest.writeInt(if (isComplete) 1 else 0)
            dest.writeBundle(state)
        }
    }
}
