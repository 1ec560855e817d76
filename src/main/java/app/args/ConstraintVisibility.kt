package app.args

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Sets this view's visibility mode (ConstraintSet.VISIBILITY_MODE_NORMAL = 0, _IGNORE = 1) in every
 * constraint set of the MotionLayout that holds it, so the motion scene leaves a visibility set by
 * code alone. A view outside a MotionLayout is left as it is.
 */
fun View.setConstraintVisibility(visibilityMode: Int) {
    val motionLayout = parent as? MotionLayout ?: return
    motionLayout.constraintSetIds?.forEach { setId ->
        motionLayout.getConstraintSet(setId)?.setVisibilityMode(id, visibilityMode)
    }
}
