/*
 * Binds ViewTypeToggleItem rows into a RecyclerView through a list-adapter delegate. Each row
 * shows a fixed label and a pair of buttons: clicking one hides it and shows the other. Each click
 * passes the row's RepoValue and a flag to the listener given at construction, true from
 * toggleButton and false from toggleOffButton. Which button is visible lives only in the view
 * holder, because the item holds no toggled state.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.errorlog.ViewUtils
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemFilterToggleBinding
import com.solsaria.model.interactor.search.RepoValue
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class ViewTypeToggleItemDelegate(
        private val itemClickListener: ((repoValue: RepoValue, isToggleOffClick: Boolean) -> Unit)
) : ListItemAdapterDelegate<ViewTypeToggleItem, ViewTypeToggleItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is ViewTypeToggleItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
                ItemFilterToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Returning true tells RecyclerView to recycle a holder even when its views still hold
     * transient state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    override fun onBindViewHolder(item: ViewTypeToggleItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    companion object

    class ViewHolder(private val binding: ItemFilterToggleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Neither button's visibility is set here, so each shows whatever the inflated layout or
         * an earlier click on this holder left. The listeners capture this item, so each rebind
         * replaces them.
         */
        fun bind(
                item: ViewTypeToggleItem,
                itemClickListener: ((repoValue: RepoValue, isToggleOffClick: Boolean) -> Unit)
        ) = apply {
            val res = binding.root.context.resources
            binding.label.text = res.getString(R.string.label_outstanding)

            binding.toggleButton.setOnClickListener { onToggleOffClick(itemClickListener, item, binding, it) }
            binding.toggleOffButton.setOnClickListener { onToggleOnClick(itemClickListener, item, binding, it) }
        }

        companion object {

            /**
             * Runs for toggleButton. It reports true first, then hides the clicked button with
             * INVISIBLE, which keeps its layout space, and shows toggleOffButton in its place.
             */
            private fun onToggleOffClick(
                    listener: ((repoValue: RepoValue, isToggleOffClick: Boolean) -> Unit),
                    item: ViewTypeToggleItem,
                    binding: ItemFilterToggleBinding,
                    view: View
            ) {
                listener.invoke(item.view, true)

                view.visibility = View.INVISIBLE
                ViewUtils.setVisible(binding.toggleOffButton, true)
            }

            /**
             * Runs for toggleOffButton. It reports false, hides the clicked button and shows
             * toggleButton again.
             */
            private fun onToggleOnClick(
                    listener: ((repoValue: RepoValue, isToggleOffClick: Boolean) -> Unit),
                    item: ViewTypeToggleItem,
                    binding: ItemFilterToggleBinding,
                    view: View
            ) {
                listener.invoke(item.view, false)
                ViewUtils.setVisible(view, false)
                ViewUtils.setVisible(binding.toggleButton, true)
            }
        }
    }
}
