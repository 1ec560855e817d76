/*
 * Supplies the recycler row for ProgressItem entries: it claims only those items, inflates one of
 * two fixed progress layouts, and binding leaves the view as inflated. The orientation flag is
 * stored on the delegate and handed to the holder factory at each creation, so one delegate
 * instance always inflates the same layout.
 */
package com.solsaria.ui.search.list.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import listitem.ListItem
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.utilities.inflateView
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import kotlinx.android.extensions.LayoutContainer

class ProgressItemDelegate(
    private val orientationHorisontal: Boolean = false
) : ListItemAdapterDelegate<ProgressItem, ProgressItemDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: ProgressItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) { viewHolder.bind(item) }

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int
    ): Boolean = item is ProgressItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent, orientationHorisontal)

    /**
     * Returning true asks RecyclerView to recycle the holder even when its view still has
     * transient state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: ProgressItem) = this

        companion object {
            /**
             * With orientationHorisontal true the horizontal progress layout is inflated,
             * otherwise the default one; SERPAdapter constructs this delegate with no argument, so
             * it gets the default.
             */
            fun create(parent: ViewGroup, orientationHorisontal: Boolean): ViewHolder =
                ViewHolder(
                    containerView = parent.inflateView(
                        layoutResId = if (orientationHorisontal) {
                            R.layout.view_progress_horizontal
                        } else {
                            R.layout.view_progress
                        }
                    )
                )
        }
    }
}
