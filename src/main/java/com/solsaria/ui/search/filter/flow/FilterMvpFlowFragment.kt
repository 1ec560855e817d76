/*
 * Hosts the search filter flow as a container fragment whose child screens share one dependency
 * scope. fragmentScopeNamed supplies the scope name and runs initScope as its callback. That scope
 * sits under the top flow scope and binds the search id, the starting filter and one
 * FilterInteractor; the presenter is resolved from it. The toolbar buttons go either to the
 * presenter or to whichever child in the container implements FilterChildCallbacks.
 * saveFilterToInstanceState writes the current filter back into the arguments, so a recreated
 * fragment starts from that filter.
 */
package com.solsaria.ui.search.filter.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import args.withArguments
import modules.module
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.di.createRouterModule
import app.di.fragmentScopeNamed
import app.errorlog.resetState
import navigation.setRootScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentFilterFlowBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.toothpick.SearchId
import com.solsaria.utilities.extensions.argument
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import filter.toFilter
import filter.toFilterUi
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import toothpick.config.Module

class FilterMvpFlowFragment : MvpFlowFragment(), FilterFlowView {

    companion object {
        /**
         * Stores the filter as FilterUi under "arg_filter", the same key that initFilterUi reads
         * and saveFilterToInstanceState overwrites.
         */
        fun newInstance(searchId: Long, filter: Filter): FilterMvpFlowFragment =
            FilterMvpFlowFragment().withArguments(
                "arg_search_id" to searchId,
                "arg_filter" to filter.toFilterUi(),
            )

        /**
         * Reads the fragment's arguments, so it needs them to be set already. FilterInteractor is
         * bound as a singleton in this scope, so every screen resolved from the scope gets the
         * same instance.
         */
        private fun configureScopeModule(fragment: FilterMvpFlowFragment, module: Module) {
            module.bind(PrimitiveWrapper::class.java)
                .withName(SearchId::class.java)
                .toInstance(PrimitiveWrapper(fragment.searchId))
            module.bind(Filter::class.java)
                .toInstance(fragment.initFilterUi.toFilter())
            module.bind(FilterInteractor::class.java)
                .singleton()
        }

        /**
         * The scope is opened as a child of FlowScopes.topFlowScope, so the FlowRouter is fetched
         * through that chain and then re-bound with createRouterModule alongside the filter
         * bindings.
         */
        private fun initScope(fragment: FilterMvpFlowFragment, scopeName: String) {
            val scope = Toothpick.openScopes(FlowScopes.topFlowScope, scopeName)
            val router = scope.getInstance(FlowRouter::class.java)
            scope.installModules(
                createRouterModule(router),
                module { configureScopeModule(fragment, this) },
            )
        }
    }

    private val binding: FragmentFilterFlowBinding by viewBinding(FragmentFilterFlowBinding::bind)
    override fun getLayoutId(): Int = R.layout.fragment_filter_flow
    override fun getContainerId(): Int = R.id.filter_frame_layout
    private val searchId: Long by argument<Long>("arg_search_id")
    private val initFilterUi: FilterUi by argument<FilterUi>("arg_filter")
    private val scopeName by fragmentScopeNamed("FILTER_FLOW_SCOPE") { initScope(this, it) }
    /**
     * Looked up on every access, so it returns whatever fragment currently fills the container, or
     * null if that fragment does not implement FilterChildCallbacks.
     */
    private val childFragment: FilterChildCallbacks? get() = childFragmentManager.findFragmentById(getContainerId()) as? FilterChildCallbacks

    @InjectPresenter
    lateinit var presenter: FilterFlowPresenter

    override fun onRootBack() = presenter.goBack()

    override fun showErrorMessage(error: UserErrorMessage) {
        // Only accesses the binding; the error itself is not displayed
        binding
    }

    override fun showCountLoading() {
        binding.button.text = getString(R.string.filter_flow_count_loading)
    }

    override fun showCountResult(count: Int) {
        binding.button.text = getString(R.string.filter_flow_count_loading)
    }

    @ProvidePresenter
    fun createPresenter(): FilterFlowPresenter {
        val scope = Toothpick.openScope(scopeName)
        return scope.getInstance(FilterFlowPresenter::class.java)
    }

    override fun saveFilterToInstanceState(filter: Filter) {
        // Reuses the existing bundle when there is one, so the search id stays next to the new
        // filter. On recreation, initFilterUi and the Filter bound in a new scope then start from
        // this saved filter.
        val args = arguments ?: Bundle()
        args.putParcelable("arg_filter", filter.toFilterUi())
        arguments = args
    }

    private fun onCloseButtonClick() {
        onClose()
    }

    private fun onBackButtonClick() {
        handleBack()
    }

    private fun onResetButtonClick() {
        childFragment?.reset()
    }

    private fun onClose() {
        // The child is told first so it can hand over its pending edits before the presenter saves
        // the filter.
        childFragment?.onClose()
        presenter.saveFilter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // Restored child fragments come back in the child fragment manager, so the root screen is
        // set only when the container is empty; otherwise a restored back stack would be replaced.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setRootScreen(ScreenFactory.FilterScreens.filterMainScreen(scopeName))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        resetState()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle()
        binding.button.setOnClickListener { onCloseButtonClick() }
        binding.imageView.setOnClickListener { onBackButtonClick() }
        binding.button2.setOnClickListener { onResetButtonClick() }
    }

    private fun setToolbarTitle() {
        binding.toolbar.title = resources.getString(R.string.title_search_filter)
    }

    fun getToolbar(): Toolbar = binding.toolbar

    /**
     * Implemented by the fragment shown in the container. onClose has an empty default, so a child
     * only overrides it when it must act on close.
     */
    interface FilterChildCallbacks {
        fun reset()
        fun onClose() {}
    }
}
