/*
 * Shows the documents of a scoped DocumentsViewModel as a one- or two-column grid. onCreate
 * injects dependencies from the Toothpick scope named in the fragment arguments and obtains the
 * view model for that same scope, so instances must come from newInstance. onViewCreated builds a
 * UniversalAdapter with a document delegate and a progress delegate, then turns view model state
 * into list items while the view is started. Tapping a document thumbnail goes back to the view
 * model through openDocument.
 */
package com.solsaria.ui.details.documents

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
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
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDocumentsBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class DocumentsFragment: Fragment(R.layout.details_component_documents) {
    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private val binding by viewBinding(DetailsComponentDocumentsBinding::bind)

    private val scopeName by lazy { readScopeName(this) }

    private lateinit var viewModel: DocumentsViewModel

    private lateinit var contentAdapter: UniversalAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are set before any later callback
        // reads them. Reading scopeName here also fails early when the arguments lack it.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.obtain(this, scopeName, DocumentsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        launchStateCollector()
    }

    // One column on narrow screens, two once the width reaches 460dp
    private fun computeSpanCount(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // For example, 1080 px at density 2.625 is about 411 dp, and 411 / 460 truncates to 0,
        // giving one column. 1600 px at density 2 is 800 dp, giving 1 and so two columns; any
        // larger quotient also gives two.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        return (screenWidthDp / 460).toInt().let {
            if (it == 0) 1 else 2
        }
    }

    private fun setUpRecycler() {
        val delegates = mapOf(
            291 to DocumentItemDelegate(uiLocalizer,
                regionalSettingsHolder,
                ::onItemClicked),
            100 to ProgressItemDelegate()
        )
        contentAdapter = UniversalAdapter(delegates)
        binding.documentsList.apply {
            // Adapter, animator and layout manager are attached just before the first draw. Items
            // submitted earlier are already held by contentAdapter, which was created above.
            doOnPreDraw {
                adapter = contentAdapter
                itemAnimator = DefaultItemAnimator()
                layoutManager = GridLayoutManager(
                    activity,
                    computeSpanCount(this.context),
                    RecyclerView.VERTICAL,
                    false
                )
                isNestedScrollingEnabled = true
            }
        }

    }

    private fun onItemClicked(item: DocumentInfo) {
        viewModel.openDocument(item)
    }

    private fun launchStateCollector() {
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection when the view stops and starts it
                // again each time the view returns to STARTED.
                viewModel.stateFlow.collect { state ->
                    val list = mutableListOf<ListItem>()
                    if (!state.isLoading) {
                        // A null data yields an empty list, which also hides the title.
                        state.data?.let { items ->
                            list.addAll(items.map { DocumentItem(it) })
                        }
                        contentAdapter.submitItems(list)
                    } else {
                        // While loading, only a progress row is shown and the local list stays
                        // empty, so the title is hidden.
                        contentAdapter.submitItems(listOf(ProgressItem()))
                    }
                    ViewUtils.setVisible(binding.title, list.isNotEmpty())
                }
            }
        }
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        fun newInstance(scopeName: String): DocumentsFragment =
            DocumentsFragment().withArguments(ARG_SCOPE_NAME to scopeName)

        /**
         * Throws IllegalStateException when the arguments are missing or lack the scope name, as
         * happens if the fragment was not built through newInstance.
         */
        private fun readScopeName(fragment: DocumentsFragment): String {
            return fragment.requireArguments().getString(ARG_SCOPE_NAME)
                ?: error("Need parent scope")
        }
    }
}
