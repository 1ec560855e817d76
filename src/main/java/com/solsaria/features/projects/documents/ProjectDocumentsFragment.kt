/*
 * Shows a project's documents in a grid that follows the view model's state flow. onCreate opens
 * the Toothpick scope named by the fragment argument, injects the fields and gets the view model
 * for that scope. onViewCreated then builds the adapter and grid and starts collecting state.
 * While loading, the list holds a single progress item. Otherwise it holds one item per document,
 * and the title is shown only when there is at least one. Tapping a document hands it to the view
 * model.
 */
package com.solsaria.features.projects.documents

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
import by.kirich1409.viewbindingdelegate.viewBinding
import args.withArguments
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDocumentsBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.documents.DocumentInfo
import com.solsaria.ui.details.documents.DocumentItem
import com.solsaria.ui.details.documents.DocumentItemDelegate
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.utilities.dpToPx
import kotlinx.coroutines.launch
import javax.inject.Inject
import toothpick.Toothpick
import viewmodels.scopedViewModel
import app.errorlog.setVisible

class ProjectDocumentsFragment : Fragment(R.layout.details_component_documents) {

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Always create the fragment through this method, because scopeName throws when the
         * argument is absent.
         */
        fun newInstance(scopeName: String) = ProjectDocumentsFragment().withArguments(ARG_SCOPE_NAME to scopeName)
    }

    /**
     * The binding is built from requireView(), so it is only usable while the fragment's view
     * exists.
     */
    private val binding by viewBinding { fragment: ProjectDocumentsFragment -> DetailsComponentDocumentsBinding.bind(fragment.requireView()) }

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private lateinit var viewModel: ProjectDocumentsViewModel
    private lateinit var contentAdapter: UniversalAdapter

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    /**
     * This value is read once, on first access. onCreate reads it, so a missing argument fails
     * there with IllegalStateException.
     */
    private val scopeName: String by lazy {
        requireArguments().getString(ARG_SCOPE_NAME)
            ?: throw IllegalStateException("Need parent scope")
    }

    private fun computeSpanCount(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Example: 1080 px at density 2.625 is about 411dp, and 411/460 truncates to 0, giving one
        // column. 1600 px at density 2 is 800dp, giving two columns.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        // One column below 460dp of screen width, two otherwise
        return if ((screenWidthDp / 460).toInt() == 0) 1 else 2
    }

    private fun setUpRecycler() {
        // Keys are the adapter's view types
        contentAdapter = UniversalAdapter(
            mapOf(
                291 to DocumentItemDelegate(
                    uiLocalizer = uiLocalizer,
                    regionalSettingsHolder = regionalSettingsHolder
                ) { item: DocumentInfo -> this.onDocumentClick(item) },
                100 to ProgressItemDelegate()
            )
        )
        binding.documentsList.apply {
            // contentAdapter is created synchronously above, so observeDocuments can submit items
            // to it before this block attaches it to the list.
            doOnPreDraw {
                adapter = contentAdapter
                itemAnimator = DefaultItemAnimator()

                // The span count is measured from the RecyclerView's own context when the list is
                // first drawn.
                val gridLayoutManager = GridLayoutManager(
                    activity,
                    computeSpanCount(context),
                    GridLayoutManager.VERTICAL,
                    false
                )
                layoutManager = gridLayoutManager
                isNestedScrollingEnabled = true
            }
        }
    }

    private fun onDocumentClick(item: DocumentInfo) {
        viewModel.openDocument(item)
    }

    private fun observeDocuments() {
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there. Because state is a StateFlow, the latest state is delivered again on
            // every restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val items = mutableListOf<DocumentItem>()
                    // Loading takes precedence, so any data is ignored while isLoading is true.
                    // When data is null, an empty list is submitted.
                    if (!state.isLoading) {
                        state.data?.let {
                            items.addAll(it.map { DocumentItem(it) })
                        }
                        contentAdapter.submitItems(items)
                    } else {
                        contentAdapter.submitItems(listOf(ProgressItem()))
                    }
                    // items stays empty in the loading branch, so the title is hidden while
                    // loading and also when there are no documents.
                    with(binding.title) {
                        setVisible(!items.isEmpty())
                        if(items.isNotEmpty()) {
                            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // Only the top margin is replaced, with 96dp; the other margins
                                // keep their current values.
                                setMargins(leftMargin, 96.dpToPx(), rightMargin, bottomMargin)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before the view model is fetched and before setUpRecycler reads
        // uiLocalizer and regionalSettingsHolder.
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
        // The view model is looked up under the same scope name that was used for injection.
        viewModel = scopedViewModel(scopeName, ProjectDocumentsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call must come before observeDocuments, because collecting state calls
        // contentAdapter.submitItems on the lateinit field.
        setUpRecycler()
        observeDocuments()
    }
}
