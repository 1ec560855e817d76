package app.bringintoview

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.b_2
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.J_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.i_2
import androidx.compose.ui.node.j_2
import androidx.compose.ui.unit.l_2
import preconditions.Preconditions

/**
 * Finds the nearest ancestor [BringIntoViewResponder] and asks it to bring this node into view.
 * Does nothing if the node is not attached or no such ancestor exists.
 */
suspend fun i_2.bringIntoViewFromAncestors(boundsProvider: (() -> Rect?)? = null) {
    // An unattached node returns here quietly, so the check below never throws through this path.
    if (!x().Y1()) return
    val mask = J_2.a(524288)
    if (!x().Y1()) {
        Preconditions.throwIllegalStateException("visitAncestors called on an unattached node")
    }

    // Walk up the ancestors, descending into delegates, until a responder is found.
    var node: Modifier.Node? = x().V1()
    var layoutNode: LayoutNode? = j_2.o(this)
    var nearestBringIntoViewResponder: Modifier.Node? = null
    search@ while (layoutNode != null) {
        // Layout nodes are skipped unless some node in their chain carries the mask bit.
        if ((layoutNode.t0().k().O1() and mask) != 0) {
            while (node != null) {
                if ((node.T1() and mask) != 0) {
                    var current: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is BringIntoViewResponder) {
                            nearestBringIntoViewResponder = current
                            break@search
                        }
                        // Only delegating nodes carrying the mask are searched, so the walk goes
                        // depth-first through their delegates.
                        if ((current.T1() and mask) != 0 && current is DelegatingNode) {
                            var delegate: Modifier.Node? = current.v2()
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.T1() and mask) != 0) {
                                    count++
                                    if (count == 1) {
                                        // The first matching delegate is visited in place, and
                                        // later ones go on the stack along with the pending
                                        // current.
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.P1()
                            }
                            // When exactly one delegate matched, the loop continues with it
                            // without popping the stack.
                            if (count == 1) continue
                        }
                        // The next node is popped from the stack, and a null result ends this
                        // node's search.
                        current = j_2.b(stack)
                    }
                }
                node = node.V1()
            }
        }
        // The walk moves to the parent layout node and restarts from its tail node.
        layoutNode = layoutNode.A0()
        node = layoutNode?.t0()?.o()
    }

    // When no responder is found, nothing is requested.
    val responder = nearestBringIntoViewResponder as? BringIntoViewResponder ?: return
    val coordinates = j_2.m(this)

    responder.bringChildIntoView(coordinates) {
        // Explicit bounds win, and the fallback is the coordinates' size at the origin, used only
        // when it.m() is true.
        boundsProvider?.invoke() ?: coordinates.takeIf { it.m() }?.let { b_2.c(l_2.e(it.a())) }
    }
}
