package com.solsaria.features.contentful.ui

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentContehtfulPageBinding
import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.features.contentful.ui.adapter.ContentfulPageAdapter
import com.solsaria.features.contentful.ui.adapter.SearchReferenceListItem
import com.valsarex.system.mvp.MvpFragment
import com.valsarex.system.toothpick.UiScopeDelegate
import modules.module
import contentful.mapping.toDomain
import contentful.mapping.toParcel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.di.fragmentScope
import toothpick.Toothpick
import toothpick.config.Module
import app.errorlog.setVisible

class ContentfulPageFragment : MvpFragment(R.layout.fragment_contehtful_page), ContentfulPageView {

    private val binding by viewBinding(FragmentContehtfulPageBinding::bind)

    /**
     * Read lazily, so the arguments bundle is first touched when installModule binds the data; a
     * missing entry throws at that point.
     */
    private val argData by lazy { readArgData() }
    private val scopeNameArg by lazy { readScopeName() }

    // Opens the page scope under the parent scope once its real name is known
    private val scopeDelegate: UiScopeDelegate<*> = fragmentScope { openScope(it) }
    private val scopeName by scopeDelegate
    private lateinit var myAdapter: ContentfulPageAdapter
    private lateinit var myLayoutManager: LinearLayoutManager

    @InjectPresenter
    lateinit var presenter: ContentfulPagePresenter

    @ProvidePresenter
    fun createPresenter(): ContentfulPagePresenter {
        // Resolved from the scope set up by openScope, so its constructor gets the
        // PlacesListModule bound in installModule.
        return Toothpick.openScope(scopeName).getInstance(ContentfulPagePresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so members come from the page scope before the
        // base class continues creating the fragment.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            isNestedScrollingEnabled = false
        }
        myAdapter = ContentfulPageAdapter {
            onReferenceClicked(it)
        }
        myLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        with(binding.recyclerView) {
            adapter = myAdapter
            layoutManager = myLayoutManager
            itemAnimator = DefaultItemAnimator()
        }
        binding.recyclerView.setHasFixedSize(false)
    }

    /**
     * With show true, null data gives an empty title and an empty list; with show false, the title
     * is hidden and the list is cleared.
     */
    override fun showData(show: Boolean, data: PlacesListModule?) {
        if (show) {

            binding.tvTitle.text = HtmlCompat.fromHtml(data?.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)

            val items = data?.searchReferences.orEmpty().map { SearchReferenceListItem(it) }
            myAdapter.submitSearchReferences(items)
        } else {
            binding.tvTitle.setVisible(false)
            myAdapter.submitSearchReferences(emptyList())
        }
    }

    private fun onReferenceClicked(reference: SearchReference) {
        presenter.openReference(reference)
    }

    private fun openScope(realScopeName: String) {
        // Toothpick.openScopes returns the last scope, so the module is installed on the page
        // scope, not on the parent named by the argument.
        Toothpick.openScopes(scopeNameArg, realScopeName)
            .installModules(module { installModule(this) })
    }

    private fun installModule(module: Module) {
        module
            .bind(PlacesListModule::class.java)
            .toInstance(argData.toDomain())
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"
        private const val ARG_DATA = "arg_data"

        /**
         * The data goes in as a parcel so the arguments bundle can hold it across fragment
         * recreation.
         */
        fun newInstance(scopeName: String, data: PlacesListModule): ContentfulPageFragment {
            return ContentfulPageFragment().withArguments(
                ARG_SCOPE_NAME to scopeName,
                ARG_DATA to data.toParcel()
            )
        }

        private fun ContentfulPageFragment.readArgData(): PlacesListModuleParcel {
            return requireArguments().getParcelable(ARG_DATA)
                ?: throw IllegalArgumentException("ARG_DATA required")
        }

        /**
         * Returns null, rather than throwing, when no scope name was put in the arguments.
         */
        private fun ContentfulPageFragment.readScopeName(): String? {
            return requireArguments().getString(ARG_SCOPE_NAME)
        }
    }
}
