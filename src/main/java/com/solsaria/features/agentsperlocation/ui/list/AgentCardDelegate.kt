/*
 * Renders AgentItem rows as agent cards and reports card clicks as a Long user id. Localized
 * fields use the entry in the current locale's language and fall back to the first entry. Each
 * field, with its title where there is one, is hidden when its value is missing, empty or "0".
 */
package com.solsaria.features.agentsperlocation.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemAgentsCardBinding
import com.solsaria.features.agentsperlocation.domain.models.AgentSearchScoringRes
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.LocalizedText
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadAgentAvatar
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import app.locale.context.getCurrencyForLocale
import app.errorlog.setVisible
import java.math.BigDecimal
import java.util.Locale

class AgentCardDelegate(
	private val uiLocalizer: UiLocalizer,
	private val localeSettingsHolder: LocaleSettingsHolder,
	private val clickListener: (agentId: Long) -> Unit,
) : ListItemAdapterDelegate<AgentItem, AgentCardDelegate.ViewHolder>() {
	private val recycledViewPool = RecyclerView.RecycledViewPool()
	
	override fun isForViewType(
		item: ListItem,
		items: MutableList<ListItem>,
		position: Int,
	): Boolean = item is AgentItem
	
	/**
	 * Returning true tells RecyclerView to recycle a holder even when transient state such as a
	 * running animation blocked recycling.
	 */
	override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true
	
	override fun onBindViewHolder(item: AgentItem, viewHolder: ViewHolder, payloads: List<Any>) {
		// Payloads are ignored, so every bind, including a partial update, redraws the whole card.
		viewHolder.bind(item, clickListener)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val binding = ItemAgentsCardBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return ViewHolder(
			binding, uiLocalizer = uiLocalizer, localeSettingsHolder = localeSettingsHolder,
		)
	}
	
	class ViewHolder(
		private val binding: ItemAgentsCardBinding,
		private val uiLocalizer: UiLocalizer,
		private val localeSettingsHolder: LocaleSettingsHolder,
	) : RecyclerView.ViewHolder(binding.root) {
		
		fun bind(
			listItem: AgentItem,
			clickListener: (Long) -> Unit,
		): ViewHolder {
			with(binding.root.context.resources) {
				val res: AgentSearchScoringRes = listItem.item
				// The listener is reset on each bind, so a recycled card reports the agent it
				// currently shows.
				binding.card.setOnClickListener { onCardClicked(res, clickListener, it) }
				
				val userSearchRes = res.user
				
				// agent name
				val fullname: CharSequence? = (userSearchRes?.fullName)
					?: (res.account?.name?.firstOrNull { it.language == localeSettingsHolder.currentLocale.language }?.text
						?: res.account?.name?.firstOrNull()?.text)
				
				// The user's fullName wins, then the account name. With locale "de" and account
				// names [en, de] the de text is used, and with only [en] the en text is used.
				binding.name.text = fullname
				binding.name.setVisible(fullname != null && fullname.isNotEmpty())
				
				// agency name
				val agencyName: String? =
					(res.agency?.name?.firstOrNull { it.language == localeSettingsHolder.currentLocale.language }?.text)
						?: res.agency?.name?.firstOrNull()?.text
				
				binding.agencyText.text = agencyName
				binding.agencyText.setVisible(agencyName != null && agencyName.isNotEmpty())
				
				// description
				val description: LocalizedText? =
					(res.user?.aboutText?.firstOrNull { it.language == localeSettingsHolder.currentLocale.language })
						?: (res.user?.aboutText?.firstOrNull())
				
				
				// Only a missing entry hides the description, so an entry with empty text keeps
				// the view visible.
				binding.descriptionText.setVisible(description != null)
				binding.descriptionText.text = description?.text
				
				val isGlobal = res.account?.isGlobalAgent ?: false
				binding.globalAgentBadge.setVisible(isGlobal)
				
				// avatar
				val photo: String? = (res.user?.avatarUrl) ?: res.account?.logo
				
				// The avatar is the view with the id divider; the cast throws ClassCastException
				// if the layout makes it anything other than an ImageView.
				val avatarView = binding.divider as ImageView
				if (photo != null) {
					avatarView.loadAgentAvatar(url = photo)
				} else {
					avatarView.clearImage()
					avatarView.setImageResource(R.drawable.default_agent)
				}
				
				// median price
				val price = res.account?.listingsStatistics?.medianPrice
				// medianPrice is a string parsed by BigDecimal, so non-numeric text throws
				// NumberFormatException. Only blank text and the exact text "0" are filtered out,
				// so "0.0" is still shown.
				if (price != null && price.isNotBlank() && price != "0") {
					// The !! throws if the locale's currency has no code.
					val currency = getCurrencyForLocale(localeSettingsHolder.currentLocale).currencyCode
					binding.medianPriceText.text =
						uiLocalizer.formatCurrency(BigDecimal(price), currency!!)
				}
				// When the price is hidden, the text is not reset, so the view may keep a recycled
				// card's value while invisible.
				binding.medianPriceText.setVisible(price != null && price.isNotBlank() && price != "0")
				binding.medianPriceTitle.setVisible(price != null && price.isNotBlank() && price != "0")
				
				// Listings total
				val listingsTotal = res.account?.listingsStatistics?.numberOfListingsSell
				// The count is shown as the raw string, with no number formatting.
				binding.listingCountText.text = listingsTotal
				binding.listingCountText.setVisible(listingsTotal != null && listingsTotal.isNotBlank() && listingsTotal != "0")
				binding.listingCountTitle.setVisible(listingsTotal != null && listingsTotal.isNotBlank() && listingsTotal != "0")
				
				// spoken languages
				val languages = res.user?.spokenLanguages
				
				binding.languagesTitle.setVisible(languages != null && languages.isNotEmpty())
				binding.languagesText.setVisible(languages != null && languages.isNotEmpty())
				if (languages != null) {
					// For the codes ["en", "fr"] under an English device locale this gives
					// "English, French".
					binding.languagesText.text =
						languages.joinToString(", ") { languageCode -> formatLanguageName(languageCode) }
				}
			}
			
			return this
		}
		
		private fun onCardClicked(res: AgentSearchScoringRes, clickListener: (Long) -> Unit, it: View) {
			// A result without userId makes the click do nothing.
			val agentId = res.userId
			if (agentId != null) clickListener(agentId.toLong())
		}
		
		private fun formatLanguageName(languageCode: String): CharSequence {
			// The name follows the device default locale rather than localeSettingsHolder. An
			// unknown code such as "xx" comes back as the code itself and is shown as "Xx".
			val displayName = Locale(languageCode).displayLanguage
			return displayName.replaceFirstChar { it.uppercaseChar() }
		}
	}
}
