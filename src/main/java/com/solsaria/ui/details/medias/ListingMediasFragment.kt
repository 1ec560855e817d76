/*
 * Shows a listing's media as a grid inside a screen whose dependency scope name comes from the
 * fragment arguments. onCreate injects from that Toothpick scope and gets the scoped
 * ListingMediasViewModel. onViewCreated builds the adapter first and then collects view-model
 * state, so contentAdapter is set before any state reaches it. Loading state shows a single
 * progress row; loaded state maps data to MediaItems and shows the title only when there are
 * items.
 */
package com.solsaria.ui.details.medias

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentMediasBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.projects.medias.MediaItem
import com.solsaria.features.projects.medias.MediaItemDelegate
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.utilities.dpToPx
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.getScopedViewModel
import javax.inject.Inject

class ListingMediasFragment : Fragment(R.layout.details_component_medias) {

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private val binding by viewBinding(DetailsComponentMediasBinding::bind)
    private lateinit var viewModel: ListingMediasViewModel
    private lateinit var contentAdapter: UniversalAdapter
    private val scopeName: String by lazy { readScopeName() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any restored
        // state or child work can use them; reading scopeName here throws if the argument is
        // missing.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = getScopedViewModel(this, scopeName, ListingMediasViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        observeMedias()
    }

    /**
     * The scope name is required; newInstance is the path that supplies it.
     */
    private fun readScopeName() = requireArguments().getString(ARG_SCOPE_NAME)
        ?: throw IllegalStateException("Need parent scope")

    // One column when the screen is narrower than a single card, two otherwise
    private fun calculateSpanCount(context: Context): Int {
        // The width is worked out in dp. A 411dp screen gives 411/460 = 0, so 1 column; a 900dp
        // screen gives 1, and a 1400dp screen gives 3, both capped to 2 columns.
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val screenWidth = displayMetrics.widthPixels / density
        val approxOneCardWidth = 460
        val spanCount = (screenWidth / approxOneCardWidth).toInt()

        if (spanCount == 0) return 1
        return 2
    }

    private fun setUpRecycler() = with(binding) {
        // Each map key is the view type a delegate is registered under; tapping a media item
        // forwards it to viewModel.openDocument.
        contentAdapter = UniversalAdapter(
            mapOf(
                291 to MediaItemDelegate(uiLocalizer, regionalSettingsHolder) {
                    viewModel.openDocument(it)
                },
                100 to ProgressItemDelegate()
            )
        )
        val rv = mediaList
        // Adapter, animator and layout manager are attached only just before the first draw, so a
        // submitItems call that runs earlier goes to an adapter that is not yet attached.
        rv.doOnPreDraw {
            rv.adapter = contentAdapter
            rv.itemAnimator = DefaultItemAnimator()
            rv.layoutManager = GridLayoutManager(activity, calculateSpanCount(rv.context), RecyclerView.VERTICAL, false)
            rv.isNestedScrollingEnabled = true
        }
    }

    private fun observeMedias() {
        lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so state is not applied while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val items = mutableListOf<MediaItem>()
                    if (state.isLoading) {
                        contentAdapter.submitItems(listOf(ProgressItem()))
                    } else {
                        state.data?.let { list ->
                            items.addAll(list.map { MediaItem(it) })
                        }
                        contentAdapter.submitItems(items)
                    }
                    ViewUtils.setVisible(binding.title, items.isNotEmpty())
                    // The top margin is set to 96dp each time items arrive; the other margins keep
                    // their values.
                    if (items.isNotEmpty()) {
                        val params = binding.title.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(params.leftMargin, 96.dpToPx(), params.rightMargin, params.bottomMargin)
                        binding.title.layoutParams = params
                    }
                }
            }
        }
    }

    companion object {

        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Creating the fragment through this factory is the only shown way the required scope-name
         * argument gets set.
         */
        fun newInstance(scopeName: String): ListingMediasFragment =
            ListingMediasFragment().withArguments(
                ARG_SCOPE_NAME to scopeName
            )
    }
}
