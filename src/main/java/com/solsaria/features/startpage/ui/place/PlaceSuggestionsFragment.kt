/*
 * Shows a list of suggestions for a place search: place predictions, or saved and recent searches
 * grouped under headers, plus progress, empty and error rows. The presenter calls the show*
 * methods, and each one replaces the whole adapter list through submitItems. Taps on rows hide the
 * keyboard and the parent's search UI, then go back to the presenter. The search menu is a popup
 * on medium screens and a bottom sheet on others. Rename and delete first ask the presenter to
 * confirm the user is identified. The presenter, the injection and every child dialog use the
 * Toothpick scope named by the fragment argument.
 */
package com.solsaria.features.startpage.ui.place

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import args.getFormattedString
import app.args.isMediumScreen
import app.config.AppConfig
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import listitem.ListItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solsaria.R
import com.solsaria.databinding.FragmentPlaceSuggestionsBinding
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.myhome.ui.rename.RenameSearchDialogFragment
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.features.startpage.domain.getListingLabelRes
import com.solsaria.features.startpage.ui.place.editsearch.EditSearchBSheetDialogFragment
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItem
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.ProgressItem
import com.solsaria.features.startpage.ui.place.recyclerview.ProgressItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.RecentSearchItem
import com.solsaria.features.startpage.ui.place.recyclerview.RecentSearchItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.SavedSearchItem
import com.solsaria.features.startpage.ui.place.recyclerview.SavedSearchItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.TitleItem
import com.solsaria.features.startpage.ui.place.recyclerview.TitleItemDelegate
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.filter.getNameResId
import com.solsaria.ui.profile.alert.SuggestLoginDialogFragment
import com.valsarex.system.mvp.MvpFragment
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import search.SearchHost
import toothpick.Toothpick

class PlaceSuggestionsFragment : MvpFragment(R.layout.fragment_place_suggestions), PlaceSuggestionsView {
	private val binding by viewBinding(FragmentPlaceSuggestionsBinding::bind)
	
	@InjectPresenter
	lateinit var presenter: PlaceSuggestionsPresenter
	
	/**
	 * Read lazily from the arguments on first use. requireArguments throws if the fragment has no
	 * arguments, and getString gives null if the key is missing.
	 */
	private val scopeName by lazy { requireArguments().getString(ARG_SCOPE_NAME) }
	
	@Suppress("unused")
	@ProvidePresenter
	fun createPresenter() = Toothpick.openScope(scopeName).getInstance(PlaceSuggestionsPresenter::class.java)
	
	/**
	 * Kept so that only one popup is open at a time and it can be dismissed with the view.
	 */
	private var popupMenu: PopupMenu? = null
	
	companion object {
		private const val ARG_SCOPE_NAME = "arg_scopeName"
		
		/**
		 * The scope name is the only argument. The presenter, the injection and the child dialogs
		 * all depend on it.
		 */
		fun newInstance(scopeName: String) = PlaceSuggestionsFragment().withArguments(
			ARG_SCOPE_NAME to scopeName
		)
	}
	
	/**
	 * Assigned in onViewCreated. A show* call before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var myAdapter: UniversalAdapter
	
	override fun showEmptyProgress() {
		val items = listOf(ProgressItem(0))
		myAdapter.submitItems(items)
	}
	
	override fun showEmptyPlaceSuggestions() {
		val items = listOf(TitleItem(getString(R.string.title_no_recent_searches)))
		myAdapter.submitItems(items)
	}
	
	override fun showSearchesData(data: List<SearchMenuItem>, currencyCode: String) {
		// Empty data clears the list rather than showing the no-recent-searches title.
		if (data.isEmpty()) {
			myAdapter.submitItems(emptyList())
			return
		}
		
		val items = mutableListOf<ListItem>()
		
		// Items are split by their type string, so an item whose type is neither "saved" nor
		// "recent" is dropped. For example, two saved searches and one recent search give five
		// rows: a title, two saved rows, a title and one recent row.
		val saved = data.filter { it.type == "saved" }.map { SavedSearchItem(it, currencyCode) }
		val recent = data.filter { it.type == "recent" }.map { RecentSearchItem(it, currencyCode) }
		
		// A header is added only when its group has items.
		if (saved.isNotEmpty()) {
			items.add(TitleItem(getString(R.string.savedSearches)))
		}
		items.addAll(saved)
		
		if (recent.isNotEmpty()) {
			items.add(TitleItem(getString(R.string.recentSearches)))
		}
		items.addAll(recent)
		
		myAdapter.submitItems(items)
	}
	
	override fun showError(err: UserErrorMessage) {
		// The error text takes the place of the whole list as a single title row.
		val items = listOf(TitleItem(err.message))
		myAdapter.submitItems(items)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// The fragment is injected from the named scope before super.onCreate runs.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Closes a popup that is anchored to a view of this fragment so that it does not outlive
		// that view.
		popupMenu?.dismiss()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// isImperialUnits() is read once, when the view is created. A later change is only seen
		// after the view is recreated.
		val itemDelegates = mapOf(
			100 to TitleItemDelegate(),
			102 to ProgressItemDelegate(),
			101 to PlaceItemDelegate { place ->
				onPredictionClicked(place)
			}, 112 to SavedSearchItemDelegate(
				clickListener = { search -> onSavedSearchClicked(search) },
				saveClickListener = { search, view -> onSearchMenuRequested(search, view) },
				isImperialUnits = presenter.isImperialUnits()
			), 111 to RecentSearchItemDelegate(
				clickListener = { search -> onSearchItemSelected(search) },
				saveClickListener = { search -> onRecentSearchRemoved(search) },
				isImperialUnits = presenter.isImperialUnits()
			)
		)
		
		myAdapter = UniversalAdapter(itemDelegates)
		binding.suggestionList.adapter = myAdapter
		// With no animator, each full-list replacement appears at once.
		binding.suggestionList.itemAnimator = null
		binding.suggestionList.layoutManager = LinearLayoutManager(binding.suggestionList.context)
		binding.suggestionList.setHasFixedSize(false)
	}
	
	override fun showPlaceSuggestionsProgress(data: List<PredictionUI>) {
		// The explicit type arguments make the list a List<ListItem>, so a trailing progress row
		// can be appended. For example, three predictions give four rows.
		val items = data.map<PredictionUI, ListItem> { PlaceItem(it) } + ProgressItem(0)
		myAdapter.submitItems(items)
	}
	
	override fun showPlaceSuggestions(data: List<PredictionUI>) {
		val items = data.map { PlaceItem(it) }
		myAdapter.submitItems(items)
	}
	
	override fun showExistingUserLogin(mail: String) {
		val hint = getString(R.string.login_hint_place_suggestions)
		// The !! throws if the scope argument is missing. This dialog and the rename-login dialog
		// use the same "loginDialog" tag.
		SuggestLoginDialogFragment.newInstance(mail, hint, scopeName!!)
			.show(childFragmentManager, "loginDialog")
	}

	override fun showExistingUserLoginForRename(mail: String) {
		val hint = getString(R.string.login_hint_rename)
		SuggestLoginDialogFragment.newInstance(mail, hint, scopeName!!)
			.show(childFragmentManager, "loginDialog")
	}
	
	private fun onPredictionClicked(prediction: PredictionUI) {
		// The parent's search is hidden only when the parent implements SearchHost. Otherwise that
		// step is skipped.
		ViewUtils.hideFragmentKeyboard(this)
		(parentFragment as? SearchHost)?.hideSearch()
		
		presenter.onPredictionClick(prediction)
	}
	
	private fun onSavedSearchClicked(search: SearchMenuItem) {
		ViewUtils.hideFragmentKeyboard(this)
		(parentFragment as? SearchHost)?.hideSearch()
		
		presenter.onSavedSearchClick(search)
	}
	
	private fun onSearchMenuRequested(search: SearchMenuItem, view: View) {
		showSearchPopupMenu(search, view)
	}
	
	/**
	 * A recent-search tap goes through the same presenter call as a saved-search tap.
	 */
	private fun onSearchItemSelected(search: SearchMenuItem) {
		ViewUtils.hideFragmentKeyboard(this)
		(parentFragment as? SearchHost)?.hideSearch()
		
		presenter.onSavedSearchClick(search)
	}
	
	private fun onRecentSearchRemoved(search: SearchMenuItem) {
		presenter.onSearchSelected(search)
	}
	
	private fun showSearchPopupMenu(search: SearchMenuItem, view: View) {
		// Medium screens get a popup anchored to the tapped view. Other screens get a bottom
		// sheet.
		if (requireContext().isMediumScreen()) {
			popupMenu?.dismiss()
			
			popupMenu = PopupMenu(requireContext(), view).apply {
				// The notification flag picks the menu resource. In both listeners, returning true
				// marks a share, edit or delete item as handled.
				if (search.notificationsEnabled) {
					menuInflater.inflate(R.menu.saved_search_menu, menu)
					setOnMenuItemClickListener { item ->
						when (item.itemId) {
							R.id.share -> {
								shareSearch(search)
								true
							}
							
							R.id.edit -> {
								showRenameDialog(search)
								true
							}
							
							R.id.delete -> {
								showDeleteConfirm(search)
								true
							}
							
							else -> false
						}
					}
				} else {
					menuInflater.inflate(R.menu.recent_search_menu, menu)
					setOnMenuItemClickListener { item ->
						when (item.itemId) {
							R.id.share -> {
								shareSearch(search)
								true
							}
							
							R.id.edit -> {
								showRenameDialog(search)
								true
							}
							
							R.id.delete -> {
								showDeleteConfirm(search)
								true
							}
							
							else -> false
						}
					}
				}
				// Force the popup to show the menu item icons
				try {
					// Reflection reaches a private PopupMenu field. Any failure, including first
					// throwing when no such field exists, is swallowed, so the menu still shows
					// but without icons.
					val field = javaClass.declaredFields.first { it.name == "mPopup" }
	
					field.isAccessible = true
					val menuPopupHelper = field.get(this)
					val popupHelperClass = Class.forName(menuPopupHelper.javaClass.name)
					val setForceIcons = popupHelperClass.getMethod("setForceShowIcon", Boolean::class.java)
					setForceIcons.invoke(menuPopupHelper, true)
				} catch (_: Exception) { // Ignore
				}
				
				// The item at index 2, the third one, gets a red title. Each menu resource must
				// therefore have at least three items, or getItem throws.
				var menuItem = menu.getItem(2)
				
				var menuItemTitle = SpannableString(menuItem.title.toString())
				menuItemTitle.setSpan(ForegroundColorSpan(Color.RED), 0, menuItemTitle.length, 0)
				menuItem.title = menuItemTitle
			}
			
			popupMenu?.show()
			
		} else {
			// The subtitle is built from the names of the property type and the listing type. A
			// null result from formatting becomes an empty string.
			EditSearchBSheetDialogFragment.newInstance(
				searchId = search.searchId,
				searchTitle = search.title,
				searchSubtitle = getFormattedString(
					resources, R.string.filter_details_format,
					resources.getString(search.propertyType.getNameResId()),
					resources.getString(search.trType.getListingLabelRes())
				) ?: "",
				isNotificationsEnabled = search.notificationsEnabled
			).show(childFragmentManager, "saveSearch")
		}
	}
	
	// The link to the search on the web goes out as plain text, with the search title as subject.
	private fun shareSearch(search: SearchMenuItem) {
		// The link is the configured web base URL followed by "/search/" and the search id. For
		// example, id 42 gives the base URL plus "/search/42".
		val config = Toothpick.openScope(scopeName).getInstance(AppConfig::class.java)
		val intent = Intent(Intent.ACTION_SEND)
			.setType("text/plain")
			.putExtra(Intent.EXTRA_TEXT, config.webBaseUrl() + "/search/${search.searchId}")
			.putExtra(Intent.EXTRA_SUBJECT, search.title)
		// A chooser with no title lets the user pick which app receives the text.
		startActivity(Intent.createChooser(intent, null))
	}
	
	private fun showRenameDialog(search: SearchMenuItem) {
		// The coroutine runs in the fragment's lifecycle scope and is cancelled with it. If the
		// presenter returns false, no dialog is shown.
		lifecycleScope.launch {
			if (!presenter.showUserMenuIfIdentified()) return@launch
			
			val hint = getString(R.string.title_search_name)
			RenameSearchDialogFragment.newInstance("searchTitle", hint, search.title, scopeName!!, search.searchId)
				.show(childFragmentManager, "searchRenameDialog")
		}
	}
	
	private fun showDeleteConfirm(search: SearchMenuItem) {
		lifecycleScope.launch {
			// Delete is gated by a different presenter check than rename.
			if (!presenter.showUserInfoIfIdentified()) return@launch
			
			val builder = MaterialAlertDialogBuilder(requireContext(), R.style.Style_MaterialAlertDialogError)
				.setTitle(R.string.title_delete_search)
				.setMessage(R.string.msg_delete_search)
				.setPositiveButton(R.string.action_delete) { _, _ ->
					presenter.deleteSearch(search)
				}
				.setNegativeButton(R.string.action_cancel) { dialog, _ ->
					dialog.dismiss()
				}
			builder.create().show()
		}
	}
}
