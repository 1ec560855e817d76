/*
 * Backs a PowerSpinner with a RecyclerView list of icon-and-text rows and keeps the spinner's own
 * face in step with the chosen row. setItems replaces the list and rebinds every row.
 * onBindViewHolder styles each row from its item and falls back to the spinner's own text, padding
 * and gravity where the item sets none. A row click calls notifyItemSelected, which moves that
 * row's icon and the arrow onto the spinner, records the new index, passes the text to the spinner
 * and then calls the listener with the old and new selections. Items must be set before any
 * selection, since selection reads them by index.
 */
package com.solsaria.features.estimate.ui.steps.verifyaddress

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.skydoves.powerspinner.IconSpinnerItem
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.databinding.PowerspinnerItemDefaultPowerBinding
import extensions.loadDrawableScaledToDimens

class LanguageSpinnerAdapter(powerSpinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<LanguageSpinnerAdapter.IconSpinnerViewHolder>(), PowerSpinnerInterface<IconSpinnerItem> {

        /**
         * The adapter's own list, replaced wholesale by setItems; both binding and selection index
         * into it.
         */
        private val items = mutableListOf<IconSpinnerItem>()
        /**
         * Used as a raw pixel value, since compoundDrawablePadding is measured in pixels.
         */
        private val drawablePadding = 12
        /**
         * Starts from the spinner's current selection; -1 means nothing is selected and later
         * yields a null oldItem for the listener.
         */
        override var index: Int = powerSpinnerView.selectedIndex
        override val spinnerView: PowerSpinnerView = powerSpinnerView
        override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<IconSpinnerItem>? = null

        init {
            // Set before any row is bound, so rows whose item has no iconPadding pick up this
            // value through the spinner at binding time.
            spinnerView.compoundDrawablePadding = drawablePadding
        }

        class IconSpinnerViewHolder(private val binding: PowerspinnerItemDefaultPowerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: IconSpinnerItem, spinnerView: PowerSpinnerView) {
                binding.itemDefaultText.apply {
                    text = item.text
                    // An explicit typeface wins; otherwise textStyle is applied on top of the
                    // view's current typeface.
                    when (val typeface = item.textTypeface) {
                        null -> {
                            val style = item.textStyle
                            setTypeface(this.typeface, style)
                        }
                        else -> setTypeface(typeface)
                    }
                    gravity = item.gravity ?: spinnerView.gravity
                    // spinnerView.textSize is reported in pixels, so passing it back with
                    // COMPLEX_UNIT_PX keeps the row text the same size as the spinner text.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize ?: spinnerView.textSize)
                    setTextColor(item.textColor ?: spinnerView.currentTextColor)
                    compoundDrawablePadding = item.iconPadding ?: spinnerView.compoundDrawablePadding

                    // When item.iconRes is set, the drawable is loaded at fixed dimensions. If loading
                    // yields null, item.icon is used instead.
                    val icon = if (item.iconRes == null) item.icon
                    else {
                        run {
                            spinnerView.context.loadDrawableScaledToDimens(
                                item.iconRes!!,
                                R.dimen.spinner_icon_width,
                                R.dimen.spinner_icon_height
                            ) ?: item.icon
                        }
                    }

                    // Any iconGravity other than these four leaves the row's compound drawables
                    // untouched.
                    when (item.iconGravity) {
                        Gravity.TOP -> setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
                        Gravity.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon)
                        Gravity.START -> setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                        Gravity.END -> setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }
                }
                // Copies the spinner's padding so the row content lines up with the text shown on
                // the closed spinner.
                binding.root.setPadding(
                    spinnerView.paddingLeft,
                    spinnerView.paddingTop,
                    spinnerView.paddingRight,
                    spinnerView.paddingBottom
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = PowerspinnerItemDefaultPowerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                IconSpinnerViewHolder(binding).also { holder ->
                    binding.root.setOnClickListener {
                        // The position is NO_POSITION while the holder is not attached to a valid
                        // position; a click then does nothing.
                        holder.bindingAdapterPosition
                            .takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { this@LanguageSpinnerAdapter.notifyItemSelected(it) }
                    }
                }
            }

        override fun onBindViewHolder(holder: IconSpinnerViewHolder, position: Int) {
            holder.bind(items[position], spinnerView)
        }

        override fun getItemCount(): Int = items.size

        /**
         * After this call the adapter keeps its own list of the given items, so later changes to
         * the caller's list do not reach it.
         */
        override fun setItems(itemList: List<IconSpinnerItem>) {
            items.clear()
            items.addAll(itemList)
            notifyDataSetChanged()
        }

        override fun notifyItemSelected(index: Int) {
            // -1 is the no-selection value and returns before items is indexed; any other index
            // must lie within items.
            if (index == -1) return

            val item = items[index]
            // If the item has no iconPadding, the spinner keeps its current padding.
            spinnerView.compoundDrawablePadding = item.iconPadding ?: spinnerView.compoundDrawablePadding
            val icon = if (item.iconRes == null) {
                item.icon
            } else {
                run {
                    spinnerView.context.loadDrawableScaledToDimens(
                        item.iconRes!!,
                        R.dimen.spinner_icon_width,
                        R.dimen.spinner_icon_height
                    ) ?: item.icon
                }
            }
            // For TOP, BOTTOM and START the arrow stays in the right slot next to the icon; for
            // END the icon takes that right slot instead.
            when (item.iconGravity) {
                Gravity.TOP -> spinnerView.setCompoundDrawablesWithIntrinsicBounds(
                    null, icon, spinnerView.arrowDrawable, null
                )
                Gravity.BOTTOM -> spinnerView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, spinnerView.arrowDrawable, icon
                )
                Gravity.START -> spinnerView.setCompoundDrawablesWithIntrinsicBounds(
                    icon, null, spinnerView.arrowDrawable, null
                )
                Gravity.END -> spinnerView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, icon, null
                )
            }

            // Read before index is overwritten so the listener gets the previous selection, e.g.
            // moving from row 0 to row 2 reports oldIndex 0 and newIndex 2.
            val oldPosition = this.index

            this.index = index
            spinnerView.notifyItemSelected(index, item.text)

            // Called only after index and the spinner text are updated, so a listener reading the
            // adapter sees the new selection.
            onSpinnerItemSelectedListener?.onItemSelected(
                oldIndex = oldPosition,
                oldItem = oldPosition.takeIf { it != -1 }?.let { items[oldPosition] },
                newIndex = index,
                newItem = item
            )
        }
    }
