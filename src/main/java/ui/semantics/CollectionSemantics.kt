/*
 * Fills Android accessibility collection data for Compose semantics nodes, for both containers and
 * their items. A node with explicit CollectionInfo or CollectionItemInfo has it copied across as
 * given. Otherwise, for a selectable group, the children that carry a Selected state are treated
 * as one row or one column. isHorizontalArrangement chooses between the two from the items'
 * on-screen centers. The container path and the item path use the same selection filter and the
 * same orientation test, so item indices line up with the container's row and column counts. The
 * file-level suppression lets the code read members that are not normally visible, such as
 * layoutNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.semantics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import collections.throwUnsupported
import kotlin.math.abs

/**
 * This is true for a selectable group even when none of its children carry a Selected state, in
 * which case setCollectionInfo leaves the info untouched.
 */
internal fun SemanticsNode.hasCollectionSemantics(): Boolean =
    config.getOrNull(SemanticsProperties.CollectionInfo) != null || config.getOrNull(SemanticsProperties.SelectableGroup) != null

internal fun setCollectionInfo(
    node: SemanticsNode,
    info: AccessibilityNodeInfoCompat
) {
    val collectionInfo = node.config.getOrNull(SemanticsProperties.CollectionInfo)
    // Explicit collection info takes priority, and the early return keeps the derived
    // selectable-group counts from replacing it.
    if (collectionInfo != null) {
        info.setCollectionInfo(toCollectionInfoCompat(collectionInfo))
        return
    }

    val containerChildGroups = mutableListOf<SemanticsNode>()
    fun groupContainerChild(child: SemanticsNode) {
        if (child.config.contains(SemanticsProperties.Selected)) {
            // Only children with a selection state count as items.
            containerChildGroups += child
        }
    }

    // Only a selectable group derives counts; for any other node the list stays empty and nothing
    // is set.
    if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
        for (child in node.children) {
            groupContainerChild(child)
        }
    }
    if (containerChildGroups.isNotEmpty()) {
        val horizontalLayout = isHorizontalArrangement(containerChildGroups)
        // Horizontal means one row with one column per item, and vertical means one column with
        // one row per item. Three selectable chips laid out side by side give rowCount 1 and
        // columnCount 3. The collection is never hierarchical and reports no selection mode.
        val collectionInfoCompat =
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                if (horizontalLayout) {
                    1
                } else {
                    containerChildGroups.size
                },
                if (horizontalLayout) {
                    containerChildGroups.size
                } else {
                    1
                },
                false,
                AccessibilityNodeInfoCompat.CollectionInfoCompat
                    .SELECTION_MODE_NONE
            )
        info.setCollectionInfo(collectionInfoCompat)
    }
}

internal fun setCollectionItemInfo(
    node: SemanticsNode,
    info: AccessibilityNodeInfoCompat
) {
    val collectionItemInfo =
        node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
    // Execution continues after this, so when the parent is a selectable group the derived item
    // info below can replace what was set here.
    if (collectionItemInfo != null) {
        info.setCollectionItemInfo(toCollectionItemInfoCompat(collectionItemInfo, node))
    }
    val parent = node.parent
    if (parent != null &&
        parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null
    ) {
        val parentCollectionInfo =
            parent.config.getOrNull(SemanticsProperties.CollectionInfo)
        // A negative row or column count on the parent marks it as lazy; in that case only the
        // explicit item info set above remains.
        if (parentCollectionInfo != null && parentCollectionInfo.isLazyCollection()) {
            // do not grant collection item for lazy collections
            return
        }
        // Siblings are gathered from the parent again here, so an item's index is computed against
        // the same set of children that setCollectionInfo counted.
        if (node.config.contains(SemanticsProperties.Selected)) {
            val containerChildGroups = mutableListOf<SemanticsNode>()
            var childIndex = 0
            fun groupContainerChild(child: SemanticsNode) {
                if (child.config.contains(SemanticsProperties.Selected)) {
                    // Only children with a selection state count as items.
                    containerChildGroups += child
                    // The index is the number of selectable siblings whose place order is smaller
                    // than this node's. With values 10, 20 and 30 and this node at 30, the index
                    // is 2. Equal values do not count, so ties share an index.
                    if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                        childIndex++
                    }
                }
            }
            for (child in parent.children) {
                groupContainerChild(child)
            }
            if (containerChildGroups.isNotEmpty()) {
                val horizontalLayout =
                    isHorizontalArrangement(containerChildGroups)
                // For a row, the item sits at row 0 and column childIndex; for a column, at row
                // childIndex and column 0. Both spans are 1. In a vertical group where the node's
                // index is 2, this gives row 2, column 0. Selected is copied from the node and
                // defaults to false.
                val collectionItemInfoCompat =
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                        if (horizontalLayout) {
                            0
                        } else {
                            childIndex
                        },
                        1,
                        if (horizontalLayout) {
                            childIndex
                        } else {
                            0
                        },
                        1,
                        false,
                        node.config.getOrElse(SemanticsProperties.Selected) {
                            false
                        }
                    )
                if (collectionItemInfoCompat != null) {
                    info.setCollectionItemInfo(collectionItemInfoCompat)
                }
            }
        }
    }
}

// Sums the center distances between neighbouring items; more spread along x than y means a row.
private fun isHorizontalArrangement(items: List<SemanticsNode>): Boolean {
    // A single item is treated as a row, so its container gets 1 row and 1 column.
    if (items.size < 2) {
        return true
    }
    val offsets =
        if (items.size <= 1) {
            listOf()
        } else {
            val out = ArrayList<Offset>()
            // n items give n-1 gaps between neighbours. Centers at (0,0), (100,5) and (200,0)
            // yield the gaps (100,5) and (100,5).
            for (i in 0 until items.size - 1) {
                val current = items[i].boundsInWindow.center
                val next = items[i + 1].boundsInWindow.center
                out.add(
                    Offset(
                        x = abs(current.x - next.x),
                        y = abs(current.y - next.y)
                    )
                )
            }
            out
        }
    val totalOffsets =
        when {
            offsets.size == 1 -> offsets.first()
            else -> {
                if (offsets.isEmpty()) {
                    throwUnsupported("Empty collection can't be reduced.")
                }
                // Summing the gaps from the example gives (200,10).
                var total = offsets.first()
                for (i in 1..offsets.lastIndex) {
                    val p2 = offsets[i]
                    total = Offset(
                        x = total.x + p2.x,
                        y = total.y + p2.y
                    )
                }
                total
            }
        }
    // A strict comparison, so the (200,10) total counts as horizontal, while equal spreads such as
    // a perfect diagonal count as vertical.
    return totalOffsets.x > totalOffsets.y
}

/**
 * Copies the indices and spans exactly as given, sets heading to false, and takes selection from
 * the node's Selected state, defaulting to false.
 */
private fun toCollectionItemInfoCompat(
    collectionItemInfo: CollectionItemInfo,
    itemNode: SemanticsNode
) = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
    collectionItemInfo.rowIndex,
    collectionItemInfo.rowSpan,
    collectionItemInfo.columnIndex,
    collectionItemInfo.columnSpan,
    false,
    itemNode.config.getOrElse(SemanticsProperties.Selected) { false }
)

/**
 * Negative counts stand for sizes that are not known up front.
 */
private fun CollectionInfo.isLazyCollection() =
    rowCount < 0 || columnCount < 0

/**
 * Copies the counts as they are, including any negative ones, marks the collection as not
 * hierarchical and passes selection mode 0, the value of SELECTION_MODE_NONE.
 */
private fun toCollectionInfoCompat(collectionInfo: CollectionInfo) =
    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        collectionInfo.rowCount,
        collectionInfo.columnCount,
        false,
        0
    )
