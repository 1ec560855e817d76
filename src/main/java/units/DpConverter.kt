package units

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to pixels with the context's display metrics. */
object DpConverter {
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
