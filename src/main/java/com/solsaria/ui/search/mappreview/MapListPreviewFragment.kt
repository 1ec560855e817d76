/*
 * Shows map search results as a horizontal strip of preview cards, driven by a Moxy presenter
 * taken from a Toothpick scope whose name arrives in the fragment arguments. The presenter calls
 * the view methods here, which map result data to adapter items, toggle progress views and log
 * errors. The adapter's favourite, click and next-page callbacks lead back to the presenter. The
 * adapter is created in onViewCreated, so the methods that use it need the view to exist first.
 */
package com.solsaria.ui.search.mappreview

import logging.Logger as Logger2

import app.di.ScopeArgKeys

import args.withArguments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.solsaria.R
import com.solsaria.databinding.FragmentMapListPreviewBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.map.MapPreviewListState
import com.solsaria.system.ResourceManager
import com.solsaria.ui.search.mappreview.adapter.MapPreviewListItem
import com.solsaria.ui.search.mappreview.adapter.PreviewSERPAdapter
import com.valsarex.system.mvp.MvpFragment

import app.errorlog.Logger
import app.errorlog.ViewUtils

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import toothpick.Toothpick

class MapListPreviewFragment : MvpFragment(R.layout.fragment_map_list_preview),
        MapListPreviewView {

    private val binding by viewBinding(FragmentMapListPreviewBinding::bind)

    /**
     * The scope name is read lazily on first use, after newInstance has stored it, and a fragment
     * built without that argument gets null here.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ScopeArgKeys.scopeNameKey) }

    @InjectPresenter
    lateinit var presenter: MapListPreviewPresenter

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private lateinit var myAdapter: PreviewSERPAdapter

    companion object {

        /**
         * The scope name is the only argument, and it picks the Toothpick scope that supplies both
         * the presenter and the injected fields.
         */
        fun newInstance(
                scopeName: String
        ) = MapListPreviewFragment().withArguments(
                ScopeArgKeys.scopeNameKey to scopeName
        )
    }

    /**
     * Moxy calls this to build the presenter, which comes from the same scope used for field
     * injection, so both share that scope's bindings.
     */
    @ProvidePresenter
    fun createPresenter(): MapListPreviewPresenter {
        return Toothpick
                .openScope(scopeName)
                .getInstance(MapListPreviewPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are already set when the base class's
        // creation logic runs.
        Toothpick.openScope(scopeName).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Rebuilds the whole list from data, turning each state entry into one MapPreviewListItem that
     * carries the shared transactionType. When show is false or data is null, the adapter gets an
     * empty list, which clears the strip.
     */
    override fun showData(
            show: Boolean,
            data: MapPreviewListState?,
    transactionType: TransactionType
    ) {

        Logger2.of(this).log("showData($show)")

        if (show && data != null) {
            val list = mutableListOf<MapPreviewListItem>()

            data.list.forEach {
                val item = MapPreviewListItem(
                        listingId = it.listingId,
                        displayPrice = it.displayPrice,
                        location = it.location,
                        shortInfo = it.shortInfo,
                        photoUrl = it.photoUrl,
                        isFavorite = it.isFavorite,
                        isProject = it.isProjectListing,
                        title = it.title,
                        isNew = it.isNew,
                        transactionType = transactionType,
                        listingClass = it.listingClass
                )
                list.add(item)
            }

            myAdapter.submitItems(list)
        } else {
            myAdapter.submitItems(listOf())
        }

    }

    /**
     * Refresh progress and empty-state progress both toggle layoutProgress, so whichever of the
     * two is called last decides its visibility.
     */
    override fun showRefreshProgress(show: Boolean) {
        Logger.logDebug(this, "showRefreshProgress($show)")

        ViewUtils.setVisible(binding.layoutProgress, show)
    }

    override fun setSetupVisible(show: Boolean) {
        Logger.logDebug(this, "setupVisible($show)")

        ViewUtils.setVisible(binding.rootLayout, show)
    }

    /**
     * The error callbacks only log, and nothing is shown on screen for them.
     */
    override fun showEmptyError(
            show: Boolean,
            message: UserErrorMessage
    ) {
        Logger2.of(this).log("showEmptyError($show, \"$message\")")
    }

    override fun showPageError(
            show: Boolean,
            message: UserErrorMessage
    ) {
        Logger2.of(this).log("showPageError($show, \"$message\")")
    }

    override fun showErrorMessage(message: UserErrorMessage) {
        Logger2.of(this).log("showErrorMessage(\"$message\")")
    }

    override fun showEmptyProgress(show: Boolean) {
        Logger.logDebug(this, "showEmptyProgress($show)")

        ViewUtils.setVisible(binding.layoutProgress, show)
    }


    /**
     * Paging progress is shown inside the adapter rather than through layoutProgress.
     */
    override fun showPageProgress(show: Boolean) {
        Logger.logDebug(this, "showPageProgress($show)")

        myAdapter.setProgressVisible(show)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created and is wired to the presenter for
        // favourite toggles, for opening a listing with its project flag, and for requests to load
        // the next page.
        myAdapter = PreviewSERPAdapter(
                uiLocalizer = uiLocalizer,
                favClickListener = { id, favorite ->
                    presenter.toggleFavorite(id, favorite)
                },
                clickListener = { id, isProject ->
                    presenter.openListing(id, isProject)
                },
                nextListener = {
                    presenter.loadNextPage()
                }
        )

        binding.recyclerView.also {
            it.adapter = myAdapter
            it.itemAnimator = DefaultItemAnimator()
            // The layout is horizontal and not reversed, and setHasFixedSize tells RecyclerView
            // that changes to its items do not alter its own size.
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.setHasFixedSize(true)
        }

    }

}
