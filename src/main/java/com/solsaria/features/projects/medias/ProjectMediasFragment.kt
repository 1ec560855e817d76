/*
 * Shows a project's media documents as a grid fed by ProjectMediasViewModel, which lives in the
 * Toothpick scope named by the fragment's argument. onCreate injects dependencies from that scope
 * and gets the view model, and onViewCreated builds the adapter and starts collecting screen
 * state. Each state replaces the list with either a single progress item or one MediaItem per
 * document, and the title is shown only when there are documents. A tap on a media item goes back
 * to the view model, which decides how to open the document.
 */
package com.solsaria.features.projects.medias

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
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentMediasBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.utilities.dpToPx
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.ScopedViewModels
import app.errorlog.setVisible

class ProjectMediasFragment : Fragment(R.layout.details_component_medias) {
    companion object {
        /**
         * The scope name is stored under the same key that scopeName reads back, so the two must
         * stay in sync.
         */
        fun newInstance(scopeName: String) = ProjectMediasFragment().withArguments("arg_scopeName" to scopeName)
    }

    private val binding by viewBinding(DetailsComponentMediasBinding::bind)

    private lateinit var viewModel: ProjectMediasViewModel
    @Inject lateinit var translator: TranslateManager
    @Inject lateinit var uiLocalizer: UiLocalizer
    @Inject lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Read lazily when onCreate opens the scope; a missing argument throws rather than letting the
     * fragment continue without a scope.
     */
    private val scopeName by lazy {
        requireArguments().getString("arg_scopeName")
            ?: throw IllegalStateException("Need parent scope")
    }

    private lateinit var contentAdapter: UniversalAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set for the
        // later lifecycle steps, and the view model is then taken from the same scope.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.get(this, scopeName, ProjectMediasViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        collectMedias()
    }

    // One column below 460dp of screen width, two otherwise.
    private fun computeColumnCount(context: Context): Int =
        context.resources.displayMetrics.run {
            val widthDp = widthPixels / density
            // For example, 1080 px at density 2.625 is about 411 dp, and 411 / 460 truncates to 0,
            // giving one column; 1200 px at density 2 is 600 dp, giving two.
            if ((widthDp / 460).toInt() == 0) 1 else 2
        }

    private fun setUpRecycler() {
        val mediaDelegate = MediaItemDelegate(uiLocalizer, regionalSettingsHolder) { viewModel.openDocument(it) }
        val progressItemDelegate = ProgressItemDelegate()

        val delegates = mapOf(291 to mediaDelegate, 100 to progressItemDelegate)
        // contentAdapter is created at once, so the collector can submit items to it before the
        // list is wired up at first draw.
        contentAdapter = UniversalAdapter(delegates)

        binding.mediaList.doOnPreDraw {
            binding.mediaList.adapter = contentAdapter
            binding.mediaList.itemAnimator = DefaultItemAnimator()
            binding.mediaList.layoutManager = GridLayoutManager(activity, computeColumnCount(binding.mediaList.context), RecyclerView.VERTICAL, false)
            binding.mediaList.isNestedScrollingEnabled = true
        }
    }

    private fun collectMedias() {
        lifecycleScope.launch {
            // Collection follows the view lifecycle: it stops below STARTED and restarts on
            // return, and the StateFlow gives the latest state to each new collector.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mediasState.collect(MediasStateCollector())
            }
        }
    }

    private inner class MediasStateCollector : FlowCollector<ProjectMediasViewModel.MediasListScreenState> {
        override suspend fun emit(value: ProjectMediasViewModel.MediasListScreenState) = updateUi(value)

        private suspend fun updateUi(state: ProjectMediasViewModel.MediasListScreenState) {
            val items = arrayListOf<MediaItem>()
            // While loading, items stays empty, so only the progress item is shown and the title
            // below is hidden.
            if (state.isLoading) {
                contentAdapter.submitItems(listOf(ProgressItem()))
            } else {
                // Null data gives an empty list, which clears any earlier items.
                state.data?.let {
                    val list = it.map { MediaItem(it) }
                    items.addAll(list)
                }

                contentAdapter.submitItems(items)
            }
            binding.title.setVisible(items.isNotEmpty())
            // The top margin is set to 96 dp on every non-empty update, and the other margins are
            // kept as they are.
            if (items.isNotEmpty()) {
                val params = binding.title.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, dpToPx(96), params.rightMargin, params.bottomMargin)
                binding.title.layoutParams = params
            }
        }
    }
}
