/*
 * Adapts a list of icon items for a PowerSpinner dropdown and tracks which one is selected.
 * setItems replaces the whole list. Each row's click handler passes its position to
 * notifyItemSelected. That method updates index, pushes the chosen text to the spinner, then tells
 * the listener about the old and new selection. When a row is bound, it takes its text style,
 * colour, size, padding and icon from the item, and uses the spinner's own values where the item
 * leaves them null.
 */
package com.solsaria.ui.search.filter.main

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.powerspinner.IconSpinnerItem
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.databinding.PowerspinnerItemDefaultPowerBinding
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface

class PropertyTypeSpinnerAdapter(powerSpinnerView: PowerSpinnerView) : RecyclerView.Adapter<PropertyTypeSpinnerAdapter.IconSpinnerViewHolder>(), PowerSpinnerInterface<IconSpinnerItem> {

	override val spinnerView = powerSpinnerView
	/**
	 * Starts from the spinner's current selection; -1 is treated as nothing selected.
	 */
	override var index = powerSpinnerView.selectedIndex
	private val iconPadding = 12
	private val items: MutableList<IconSpinnerItem> = mutableListOf()

	init {
		// The spinner's padding also becomes the fallback icon padding in bind when an item gives
		// none.
		spinnerView.compoundDrawablePadding = iconPadding
	}

	/** sets adapter's spinner items with a list of [IconSpinnerItem]. */
	override fun setItems(itemList: List<IconSpinnerItem>) {
		items.clear()
		items.addAll(itemList)
		notifyDataSetChanged()
	}

	/** [RecyclerView.Adapter.onCreateViewHolder] */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconSpinnerViewHolder {
		val binding = PowerspinnerItemDefaultPowerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		val holder = IconSpinnerViewHolder(binding)
		binding.root.setOnClickListener {
			// A click that arrives while the adapter position is unresolved is dropped, not mapped
			// to a wrong item.
			val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
			notifyItemSelected(position)
		}
		return holder
	}

	override fun onBindViewHolder(holder: IconSpinnerViewHolder, position: Int) {
		holder.bind(this.items[position], this.spinnerView)
	}

	override fun getItemCount(): Int = items.size

	/** Selects the item at [index] and notifies the spinner and the selection listener. */
	override fun notifyItemSelected(index: Int) {
		// Only -1 is ignored; any other index outside items throws from the lookup below.
		if (index == -1) return

		val newItem = this.items[index]
		val oldIndex = this.index
		this.index = index
		spinnerView.notifyItemSelected(index, newItem.text)
		// With no earlier selection the old item is null, so a first pick of index 2 reports (-1,
		// null, 2, item).
		this.onSpinnerItemSelectedListener?.onItemSelected(oldIndex, oldIndex.takeIf { it != -1 }?.let { this.items[it] }, index, newItem)
	}

	/** The listener notified when an item is selected. */
	override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<IconSpinnerItem>? = null

	class IconSpinnerViewHolder(private val binding: PowerspinnerItemDefaultPowerBinding) :
	RecyclerView.ViewHolder(binding.root) {

		fun bind(item: IconSpinnerItem, spinnerView: PowerSpinnerView) {
			binding.itemDefaultText.apply {
				text = item.text
				// An explicit typeface wins; otherwise textStyle is applied on top of the current
				// typeface.
				item.textTypeface?.let { typeface = it } ?: setTypeface(typeface, item.textStyle)
				gravity = item.gravity ?: spinnerView.gravity
				setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize ?: spinnerView.textSize)
				setTextColor(item.textColor ?: spinnerView.currentTextColor)
				compoundDrawablePadding = item.iconPadding ?: spinnerView.compoundDrawablePadding
				ellipsize = TextUtils.TruncateAt.END

				// A resource id is tried first, and item.icon is used if the id resolves to null.
				val drawable = when (item.iconRes != null) {
					true -> ResourcesCompat.getDrawable(spinnerView.resources, item.iconRes!!, null)
														?: item.icon
					else -> item.icon
				}

				// Only these four gravities place the drawable; any other value sets no drawable
				// here.
				when (item.iconGravity) {
					Gravity.START -> setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
					Gravity.TOP -> setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
					Gravity.END -> setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
					Gravity.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
				}
			}
			// Adds 16 px above and below the spinner's own vertical padding.
			binding.root.setPadding(spinnerView.paddingLeft, spinnerView.paddingTop + 16, spinnerView.paddingRight, spinnerView.paddingBottom + 16)
		}
	}
}
