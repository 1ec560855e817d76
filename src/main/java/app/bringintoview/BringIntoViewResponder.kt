package app.bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.n_2
import androidx.compose.ui.node.i_2

/**
 * A node that can bring one of its descendants into view.
 */
interface BringIntoViewResponder : i_2 {
    /**
     * Brings the child at [childCoordinates] into view.
     *
     * @param boundsProvider Provides the bounds to bring into view, or null.
     */
    suspend fun bringChildIntoView(childCoordinates: n_2, boundsProvider: () -> Rect?)
}
