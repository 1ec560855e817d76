/*
 * Finds the nearest ancestor node that implements BringIntoViewResponder and hands it this node's
 * layout coordinates plus a bounds lambda. The search walks modifier nodes up the layout tree and
 * uses kind-set bitmasks to skip layout nodes and nodes with no matching kind. It descends into
 * delegating nodes with an explicit stack instead of recursion. The file-level suppression lets
 * the code reference Compose members such as LayoutNode.nodes and Modifier.Node.kindSet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bringintoview

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.toSize
import preconditions.Preconditions

/**
 * Finds the nearest ancestor [BringIntoViewResponder] and asks it to bring this node into view.
 * Does nothing if the node is not attached or no such ancestor exists.
 */
suspend fun DelegatableNode.bringIntoViewFromAncestors(boundsProvider: (() -> Rect?)? = null) {
    if (!node.isAttached) return
    // The mask for the BringIntoViewResponder node kind is tested with a bitwise and against
    // kindSet and aggregateChildKindSet.
    val mask = NodeKind<BringIntoViewResponder>(524288).mask
    if (!node.isAttached) {
        Preconditions.throwIllegalStateException("visitAncestors called on an unattached node")
    }

    // Walk up the ancestors, descending into delegates, until a responder is found.
    var node: Modifier.Node? = this.node.parent
    // The walk starts at this node's parent, so the node itself is never chosen as its own
    // responder.
    var layoutNode: LayoutNode? = requireLayoutNode()
    var nearestBringIntoViewResponder: Modifier.Node? = null
    search@ while (layoutNode != null) {
        // If the head's aggregate set lacks the mask, no node in this layout node's chain matches,
        // so the chain is skipped.
        if ((layoutNode.nodes.head.aggregateChildKindSet and mask) != 0) {
            while (node != null) {
                if ((node.kindSet and mask) != 0) {
                    var current: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is BringIntoViewResponder) {
                            nearestBringIntoViewResponder = current
                            break@search
                        }
                        // With one matching delegate, current moves to it and the loop continues.
                        // With two, A then B, current becomes A, then A and B are both pushed and
                        // current is cleared.
                        if ((current.kindSet and mask) != 0 && current is DelegatingNode) {
                            var delegate: Modifier.Node? = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and mask) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            // The stack is created only when a second matching
                                            // delegate appears, with capacity 16 and size 0.
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) continue
                        }
                        // The stack pops last-in first, and an empty or absent stack ends this
                        // node's search.
                        current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                    }
                }
                // Moves toward the head of the same layout node's chain.
                node = node.parent
            }
        }
        layoutNode = layoutNode.parent
        // The parent layout node's chain is scanned from its tail so every node in it is visited.
        node = layoutNode?.nodes?.tail
    }

    // If no responder was found, the call returns without effect.
    val responder = nearestBringIntoViewResponder as? BringIntoViewResponder ?: return
    val coordinates = requireLayoutCoordinates()

    responder.bringChildIntoView(coordinates) {
        // Explicit bounds win, and the fallback is the coordinates' size at the origin, used only
        // when it.isAttached is true.
        boundsProvider?.invoke() ?: coordinates.takeIf { it.isAttached }?.let { it.size.toSize().toRect() }
    }
}
