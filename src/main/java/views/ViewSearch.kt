package views

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The first RecyclerView in [view]'s tree (the view itself included), depth first; null if none. */
fun findRecyclerView(view: View): RecyclerView? {
    if (view is RecyclerView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findRecyclerView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
