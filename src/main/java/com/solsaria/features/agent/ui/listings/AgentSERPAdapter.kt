/*
 * Builds the list adapter for an agent's listings from two delegates: listing cards and an agent
 * info header registered with view type 101. The constructor's click callbacks are handed to those
 * delegates. submitItems replaces the whole list with whatever the caller passes.
 */
package com.solsaria.features.agent.ui.listings

import listitem.ListItem
import com.solsaria.R
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.SERPBaseComposeItemDelegate
import com.solsaria.ui.search.list.recyclerview.agent.AgentInfoItemDelegate
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem

class AgentSERPAdapter(
    private val debugSettings: DebugSettingsHolder,
	private val resources: ResourceManager,
    private val localizer: UiLocalizer,
    favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    itemClickListener: (Long) -> Unit,
    sortClickListener: () -> Unit,
    contactFormClickListener: (Long) -> Unit,
    tourContactFormListener: (Long) -> Unit,
) : AsyncListDifferDelegationAdapterForListItem() {

    companion object {}

    init {
		// A width override from debug settings wins; otherwise the width comes from the
		// main_width_screen string resource.
		val widthParam =
			debugSettings.overrideDisplayWidth ?: resources.getString(R.string.main_width_screen)
		// The sixth argument is a listener that ignores its three values, so that card action does
		// nothing on this screen.
		val listingCard =
			SERPBaseComposeItemDelegate(
				debugSettings,
				localizer,
				favClickListener,
				contactFormClickListener,
				itemClickListener,
				{ _, _, _ -> },
				tourContactFormListener,
				widthParam,
			)
		delegatesManager.addDelegate(listingCard)

        // view type of the agent info header
        delegatesManager.addDelegate(
            101,
            AgentInfoItemDelegate(
                localizer,
                debugSettings,
                resources,
                sortClickListener,
            )
        )
    }

    /**
     * The adapter adds no header of its own; the caller must put the info item first if one is
     * wanted.
     */
    fun submitItems(items: List<ListItem>) {
        setItems(items)
    }

}
