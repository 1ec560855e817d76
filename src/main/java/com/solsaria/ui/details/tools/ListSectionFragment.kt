/*
 * Lays out list items in a grid whose visible part can be capped at a height budget. onViewCreated
 * restores the expanded flag and builds the adapter, span count and decoration, so setItems must
 * come after it. setItems maps each item to its column and row within its section, passes that map
 * to the decoration, counts the items that fit and submits either that prefix or the whole list.
 */
package com.solsaria.ui.details.tools

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import listitem.ListItem
import com.solsaria.R
import com.solsaria.system.ResourceManager
import com.solsaria.ui.details.areas.DetailedAreaItem
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject

abstract class ListSectionFragment : MvpFragment {
    companion object


    fun setItems(list: List<ListItem>, maxHeightPoing: Int) {
        // The grid info covers the full list; the collapsed list is a prefix of it, so its
        // positions still match.
        val posInfo = buildPosInfo(list, spanCount)
        itemDecoration.updateGridInfo(posInfo)

        val fitCount = countFittingItems(list, spanCount, maxHeightPoing)
        // In either state the button is shown only when the list holds more than fits, so a short
        // list offers neither expand nor collapse.
        val itemsToShow  = if (!expanded) {
            if (list.size > fitCount) {
                setSeeMoreButton(true, resources.getString(R.string.details_expand))
            } else {
                setSeeMoreButton(false)
            }
            list.take(fitCount)
        } else {
            if (list.size > fitCount) {
                setSeeMoreButton(true, resources.getString(R.string.details_collapse))
            } else {
                setSeeMoreButton(false)
            }
            list
        }
        myAdapter.submitList(itemsToShow)
    }



    @Inject lateinit var resourceManager: ResourceManager

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)


    var expanded: Boolean = false
    lateinit var myAdapter: ListSectionAdapter
    lateinit var itemDecoration: ListSectionGridDecoration
    var spanCount: Int = 0
        private set



    private fun buildPosInfo(list: List<ListItem>, spanCount: Int): Map<Int, PosInfo> {
        var isSectionHeader = false
        var wasSectionHeader = false
        var index = -1
        val result = mutableMapOf<Int, PosInfo>()
        list.forEachIndexed { position, item ->
            isSectionHeader = item is TitleItem || item is SeparatorItem
            // Headers and the item right after a header both get index 0, so each section's
            // content starts at column 0, row 0; with spanCount 2, Title, A, B, C give A (0,0), B
            // (1,0), C (0,1).
            index = if (isSectionHeader || wasSectionHeader) 0 else index + 1
            result[position] = PosInfo(index % spanCount, index / spanCount)
            wasSectionHeader = isSectionHeader
        }
        return result
    }


    /**
     * Sums a height per row, 4 for a DetailedAreaItem, 1 for a KeyValueItem and 0 otherwise, and
     * returns how many leading items fit within maxHeightPoing.
     */
    private fun countFittingItems(list: List<ListItem>, spanCount: Int, maxHeightPoing: Int): Int {
        var isSectionHeader = false
        var wasSectionHeader = false
        var index = -1
        var rowHeight = 0
        var posInfo: PosInfo
        var count = 0
        list.forEach { item ->
            val itemHeight = when(item) {
                is DetailedAreaItem -> 4
                is KeyValueItem -> 1
                else -> 0
            }
            isSectionHeader = item is TitleItem || item is SeparatorItem
            index = if (isSectionHeader || wasSectionHeader) 0 else index + 1
            posInfo = PosInfo(index % spanCount, index / spanCount)
            // Only a column-0 item opens a row, so only it adds height or can overflow; later
            // columns share its row.
            if (posInfo.col == 0 && rowHeight + itemHeight > maxHeightPoing) {
                // drop a section header that would be left without any items after it
                if (wasSectionHeader) {
                    // With spanCount 1, budget 2 and list A, B, Title, C: A and B reach 2, Title
                    // adds 0, C would make 3, so 2 is returned and Title is dropped.
                    return count - 1
                }
                return count
            }
            count += 1
            if (posInfo.col == 0) {
                rowHeight += itemHeight
            }
            wasSectionHeader = isSectionHeader
        }
        return count
    }


    private fun computeSpanCount(context: Context, dpColWidth: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        // Screen width in dp divided by the column width; with 260 dp a 1280 dp screen gives 4,
        // and a screen under 260 dp gives 0, raised to 1.
        val spanCount = (dpWidth / dpColWidth).toInt()
        return if (spanCount == 0) 1 else spanCount
    }


    abstract fun createAdapter(): ListSectionAdapter
    abstract fun setSeeMoreButton(shown: Boolean, text: String? = null)


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("flag_expanded", expanded)
        super.onSaveInstanceState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            expanded = it.getBoolean("flag_expanded")
        }

        myAdapter = createAdapter()
        spanCount = computeSpanCount(requireContext(), 260)
        itemDecoration = ListSectionGridDecoration(spanCount, dpToPx(16), dpToPx(4))
    }


}
