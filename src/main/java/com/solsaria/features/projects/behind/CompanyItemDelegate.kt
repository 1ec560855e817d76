/*
 * Binds CompanyItem entries into RecyclerView rows. The delegate claims any CompanyItem, inflates
 * an ItemDetailsCompanyBinding for each new holder and passes it the localizer and locale holder.
 * Binding then copies company fields into the views, setting each view's visibility from whether
 * its value is non-blank. The description is picked by matching the current locale's language and
 * formatted as compact HTML.
 */
package com.solsaria.features.projects.behind

import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.errorlog.ViewUtils
import listitem.ListItem
import com.solsaria.databinding.ItemDetailsCompanyBinding
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.utilities.coil.loadImageWithMode
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import app.text.TextFormatter

class CompanyItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: LocaleSettingsHolder
) : ListItemAdapterDelegate<CompanyItem, CompanyItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean =
        item is CompanyItem

    /**
     * Payloads are ignored, so every bind, including partial updates, rewrites all views.
     */
    override fun onBindViewHolder(item: CompanyItem, holder: ViewHolder, payLoads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDetailsCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, uiLocalizer, regionalSettingsHolder)
    }

    /**
     * Returning true lets RecyclerView recycle the holder even when its view still has transient
     * state such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    class ViewHolder(
        private val binding: ItemDetailsCompanyBinding,
        private val uiLocalizer: UiLocalizer,
        private val localeSettingsHolder: LocaleSettingsHolder
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the holder itself so calls can be chained; onBindViewHolder discards it.
         */
        fun bind(item: CompanyItem): ViewHolder {
            with(binding) {
                val company = item.company
                logo.apply {
                    ViewUtils.setVisible(this, !company.logoDto.isNullOrBlank())
                    company.logoDto?.let { loadImageWithMode(it) }
                }
                name.apply {
                    ViewUtils.setVisible(this, !company.name.isNullOrBlank())
                    text = company.name
                }
                type.apply {
                    // A null type and a blank type value are both treated as absent.
                    ViewUtils.setVisible(this, !company.type?.value.isNullOrBlank())
                    text = company.type?.value
                }
                // Description in the language of the current locale, if present
                val descriptionText = company.description
                    ?.find { it.language == localeSettingsHolder.currentLocale.language }
                    ?.text
                description.apply {
                    ViewUtils.setVisible(this, !descriptionText.isNullOrBlank())
                    // A missing description is passed to the formatter as an empty string, with
                    // the view hidden by the check above.
                    text = TextFormatter.format(descriptionText ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                website.apply {
                    ViewUtils.setVisible(this, !company.websiteUrl.isNullOrBlank())
                    text = company.websiteUrl
                }
            }
            return this
        }
    }

    companion object
}
