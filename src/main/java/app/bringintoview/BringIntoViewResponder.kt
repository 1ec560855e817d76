package app.bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

/**
 * A node that can bring one of its descendants into view.
 */
interface BringIntoViewResponder : DelegatableNode {
    /**
     * Brings the child at [childCoordinates] into view.
     *
     * @param boundsProvider Provides the bounds to bring into view, or null.
     */
    suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?)
}
