/*
 * A clickable span that, when tapped, passes a listing's missing amenities, views and view types
 * to a filter callback. Null lists are sent as empty lists. The card's holder supplies the context
 * for the link colour.
 */
package com.solsaria.ui.search.list.recyclerview.xs

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.solsaria.R
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.search.list.SerpListingItemUI

class FilterLinkSpan(
    private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
    private val ui: SerpListingItemUI,
    private val holder: SERPCardLuxuryXsDelegate.ViewHolder
) : ClickableSpan() {

    override fun onClick(widget: View) = toggleFiltersClick(
        ui.missingAmenities.orEmpty(),
        ui.missingViews.orEmpty(),
        ui.missingViewTypes.orEmpty()
    )

    /**
     * The link is drawn without the default underline, in blue, and bold on top of the current
     * typeface.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(holder.itemView.context, R.color.app_blue_mat)
        ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }
}
