/*
 * Shows an agent's listings as a list headed by an info row, inside a named dependency scope
 * passed as a fragment argument. The fragment injects its helpers and gets its presenter from that
 * scope. It builds the adapter with callbacks that forward clicks to the presenter, and renders
 * whatever showData receives. Contact and tour clicks also open a lead form directly: a bottom
 * sheet on smaller screens and a dialog on medium ones. Sorting opens a dialog tied to the same
 * scope.
 */
package com.solsaria.features.agent.ui.listings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.isMediumScreen
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.AgentpageComponentListingsBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.solsaria.ui.search.list.recyclerview.agent.AgentSerpInfoItem
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import com.solsaria.ui.search.sort.SortDialogFragment
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import javax.inject.Inject

class ListingsAgentFragment : MvpFragment(R.layout.agentpage_component_listings), ListingsAgentView {

	private lateinit var myAdapter: AgentSERPAdapter
	private lateinit var myLayoutManager: LinearLayoutManager

	@Inject
	lateinit var debug: DebugSettingsHolder

	@Inject
	lateinit var resourceManager: ResourceManager

	@Inject
	lateinit var uiLocalizer: UiLocalizer

	@InjectPresenter
	lateinit var presenter: ListingsAgentPresenter

	private val binding by viewBinding(AgentpageComponentListingsBinding::bind)

	companion object {
		private const val ARG_SCOPE = "arg_scopeName"

		// Sets the scope argument that onCreate, createPresenter and the sort dialog all read.
		fun newInstance(scopeName: String) = ListingsAgentFragment().withArguments(
			ARG_SCOPE to scopeName
		)
	}

	/**
	 * Read on first use; it is null when the argument was never set.
	 */
	private val scopeName: String? by lazy {
		requireArguments().getString(ARG_SCOPE)
	}

	@ProvidePresenter
	fun createPresenter(): ListingsAgentPresenter {
		// Uses the same scope as onCreate, so the presenter shares dependencies with the injected
		// fields.
		val scope = Toothpick.openScope(scopeName)
		return scope.getInstance(ListingsAgentPresenter::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so the fields are set before the base class does
		// its creation work.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Rebuilt on each view creation for the new RecyclerView. The lambdas follow the
		// constructor's order: favourite, item, sort, contact form, tour form.
		myAdapter =
			AgentSERPAdapter(
                debug,
				resourceManager,
                uiLocalizer,
                { listing, isSelected ->
                    presenter.toggleFavorite(listing, isSelected)
                },
                { listingId ->
                    presenter.openListingDetails(listingId)
			    },
                {
                    presenter.requestSortDialog()
                },
                { listingId ->
                    with(presenter) {
                        // The presenter is told first, with the screen-size flag, and then the
                        // form is shown here.
                        onContactFormClick(listingId, requireContext().isMediumScreen)
                    }
                    with(requireContext()) {
                        // Smaller screens get a bottom sheet and medium screens a dialog; both use
                        // the tag LeadBSheet.
                        if (isMediumScreen.not()) {
                            LeadRequestMvpFlowBottomSheetFragment.newInstance(
                                listingId,
                            ).show(parentFragmentManager, "LeadBSheet")
                        } else {
                            LeadRequestFlowDialogFragment
                                .create(listingId)
                                .show(parentFragmentManager, "LeadBSheet")
                        }
                    }
                },
                { listingId ->
                    val mediumScreen = requireContext().isMediumScreen
                    // This follows the same screen-size split as the contact form, with isTourLead =
                    // true passed to either form.
                    presenter.onContactFormTourClick(listingId, mediumScreen)
                    if (mediumScreen.not()) {
                        LeadRequestMvpFlowBottomSheetFragment.newInstance(
                            listingId,
                            isTourLead = true,
                        ).show(parentFragmentManager, "LeadBSheet")
                    } else {
                        LeadRequestFlowDialogFragment.create(
                            listingId,
                            isTourLead = true,
                        ).show(parentFragmentManager, "LeadBSheet")
                    }
                }
			)
		myLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
		with(binding.listingsList) {
			adapter = myAdapter
			layoutManager = myLayoutManager
			itemAnimator = DefaultItemAnimator()
			addItemDecoration(
				DividerItemDecoration(
					context,
					DividerItemDecoration.VERTICAL
				)
			)
			// Off because the list's size can change with its content.
			setHasFixedSize(false)
		}
		binding.viewAllButton.setOnClickListener {
			presenter.onSeeAllListings()
		}
	}

	override fun showSortDialog(resultCode: Long, curSort: String) {
		// The scope name lets the sort dialog reach the same scope; it assumes the argument was
		// set through newInstance.
		SortDialogFragment.newInstance(resultCode, curSort, scopeName!!).show(childFragmentManager, "sort")
	}

	override fun showData(showData: Boolean, data: AgentPageDataUI?) {
		when {
			// A hidden or missing page hides the block but leaves the current items in the
			// adapter.
			!showData || data == null -> {
				ViewUtils.setVisible(binding.constraintLayout, false)
			}
			// A total of 0 or less hides the block and clears the list, even if listings are
			// present.
			data.searchResult == null || data.searchResult!!.total <= 0 -> {
				ViewUtils.setVisible(binding.constraintLayout, false)
				myAdapter.submitItems(emptyList())
			}
			else -> {
				ViewUtils.setVisible(binding.constraintLayout, true)
				// Example: total 12 with three listings loaded gives four items, the header
				// carrying 12 and the sort, then three cards.
				val items = listOf(
					AgentSerpInfoItem(
						data.searchResult!!.searchId,
						data.searchResult!!.total,
						data.searchResult!!.sortBy,
					)
				) + data.searchResult!!.listings.map { item ->
					SERPCardComposeItem(item, item.source.isSellListing)
				}
				// The header always comes first, matching the adapter's expectation that the
				// caller supplies it.
				myAdapter.submitItems(items)
			}
		}
	}
}
