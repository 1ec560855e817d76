/*
 * Shows a start page with a search bar, transaction-type tabs and buttons, and a list of content
 * modules, acting as the Moxy view for StartPageBasePresenter. The presenter and the child
 * fragments share one Toothpick scope, opened under the parent scope named in the arguments.
 * Presenter callbacks drive the refresh spinner, an indefinite error snackbar, a zero-state layout
 * and the module fragments, whose tags are kept across recreation. A MotionLayout moves between
 * the Home, Search and SearchResults states. currentTransitionId remembers whether SearchResults
 * was entered from Home or from Search, so completed transitions and back presses can return there
 * and keep the search bar fragment in step.
 */
package com.solsaria.features.startpage.ui.base.promo_ch

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import app.di.ScopeArgKeys
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.solsaria.R
import com.solsaria.databinding.FragmentStartPageChPromoBinding
import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.ui.ContentfulPageFragment
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.ui.base.StartPageBasePresenter
import com.solsaria.features.startpage.ui.base.StartPageBaseView
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.features.startpage.ui.searchbar.SearchBarFragment
import com.solsaria.model.common.UserErrorMessage
import com.valsarex.system.mvp.MvpFragment
import contentful.ContentfulModule
import startpage.StartPageModule
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import search.SearchBarHost
import theme.getThemeAttributeValue
import toothpick.Toothpick
import app.di.UiScopeDelegates
import app.errorlog.ViewUtils

class StartPageChPromoFragment :
    MvpFragment(R.layout.fragment_start_page_ch_promo),
    StartPageBaseView,
    BackPressHandler,
    SearchBarHost {

    @InjectPresenter
    lateinit var presenter: StartPageBasePresenter

    /**
     * Set in onCreate, either from the new instance or by tag lookup after recreation. All motion
     * handlers use it to keep the search bar's own state in line with the MotionLayout state.
     */
    private var searchBarFragment: SearchBarFragment? = null
    /**
     * Only the latest snackbar is kept. showRefreshProgress and showErrorMessage dismiss it before
     * new state or a new error appears.
     */
    private var currentSnackbar: Snackbar? = null

    private val binding by viewBinding(FragmentStartPageChPromoBinding::bind)

    // Скоуп экрана открывается внутри родительского скоупа из аргументов
    private val scopeName: String by UiScopeDelegates.create(this) { realScopeName ->
        Toothpick.openScopes(parentScopeName, realScopeName)
            .installModules(StartPageModule.createModule(), ContentfulModule.createModule())
    }

    /**
     * Read when the screen scope is opened. A missing argument throws IllegalArgumentException
     * instead of opening a scope under a null parent.
     */
    private val parentScopeName: String by lazy {
        arguments?.getString(ScopeArgKeys.parentScopeNameKey)
            ?: throw IllegalArgumentException("ARG_PARENT_SCOPE_NAME required")
    }

    // Состояние трансформации
    var currentTransitionId: Int = R.id.start_page_home
        /**
         * Only toggleTransition writes this, with either start_page_home or start_page_search. The
         * completion listener and handleBack read it to rebuild the transition into and out of
         * SearchResults.
         */
        private set

    // Отслеживание модулей Contentful
    private val moduleFragmentTags = mutableListOf<String>()

    @ProvidePresenter
    fun providePresenter(): StartPageBasePresenter {
        // Uses the same scopeName as injection and the child fragments, so they all resolve
        // instances from one scope with StartPageModule and ContentfulModule installed.
        return Toothpick.openScope(scopeName).getInstance(StartPageBasePresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the scope and injected members exist before the
        // superclass creation logic runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        ViewUtils.setAdjustResize(this)

        // Инициализация дочерних фрагментов
        if (savedInstanceState == null) {
            // Child fragments are added only on first creation. After recreation the child
            // fragment manager restores them itself, and adding them again would duplicate them.
            val transaction = childFragmentManager.beginTransaction()
            val sbf = SearchBarFragment.newInstance(scopeName)
            searchBarFragment = sbf
            transaction.add(R.id.searchbar_container, sbf, "SearchBar")
            transaction.add(R.id.suggestions_container, PlaceSuggestionsFragment.newInstance(scopeName))
            transaction.commit()
        } else {
            // Depends on the "SearchBar" tag given when the fragment was first added.
            searchBarFragment = childFragmentManager.findFragmentByTag("SearchBar") as SearchBarFragment
        }
        // Restores the tags of module fragments that the fragment manager brings back, so the next
        // showData can still find and remove them.
        savedInstanceState?.getStringArray("moduleFragmentTags")?.toList()?.let {
            moduleFragmentTags.addAll(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved as an array because Bundle has no list-of-strings getter matching the restore in
        // onCreate.
        outState.putStringArray("moduleFragmentTags", moduleFragmentTags.toTypedArray())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // setTitle ignores its argument, so the empty string only triggers setting the fixed
        // welcome title.
        setTitle("")

        // Настройка кнопки назад
        binding.iconImageView.setOnClickListener {
            handleBack()
        }

        // Настройка TabLayout
        binding.tabLayout.removeAllTabs()
        // Tab order must match the listener below, where positions 0, 1, 2 call selectSellType,
        // selectRentType and selectAgentsType.
        val tabTitles = listOf(R.string.tab_rent, R.string.tab_lease, R.string.tab_sold)
        for (title in tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                text = getString(title)
            })
        }
        // The initial tab is selected before the listener is attached, so restoring the
        // presenter's index does not call back into the presenter.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(presenter.getTransactionTypeIndex()))

        // Добавление слушателей таб
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or an unknown position falls back to selectSellType, the same as
                // position 0.
                when (tab?.position) {
                    0 -> presenter.selectSellType()
                    1 -> presenter.selectRentType()
                    2 -> presenter.selectAgentsType()
                    else -> presenter.selectSellType()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Свечение текста заголовков
        val glowColor = Color.parseColor("#2D3568")
        val radius = 8f

        // A zero offset with an 8-pixel blur radius draws the shadow evenly around the text as a
        // glow.
        binding.firstTextView.setShadowLayer(radius, 0f, 0f, glowColor)
        binding.secondTextView.setShadowLayer(radius, 0f, 0f, glowColor)
    }

    override fun setTitle(title: String) {
        // The title parameter is not used. The text always comes from ch_welcome_title.
        binding.secondTextView.text = getString(R.string.ch_welcome_title)
    }

    override fun showRefreshProgress(show: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = show
        // A refresh supersedes any pending error, so the indefinite snackbar is dismissed.
        currentSnackbar?.dismiss()
    }

    override fun setTransactionType(transactionType: TransactionType) {
        // The icon is the same for every transaction type.
        binding.secondImageView.setImageResource(R.drawable.ch_mst_house_icon)
    }

    override fun collapseToSearchBar() {
        binding.motionLayout.apply {
            // Принудительно устанавливаем конечное состояние трансформации (1.0f)
            setTransition(R.id.start_page_home, R.id.start_page_search)
            // Keeps curentTransition in step with the forced progress, because toggleTransition
            // and handleBack read curentTransition rather than the layout itself.
            curentTransition.update(R.id.start_page_home, R.id.start_page_search, 1f, true)
            setProgress(1f)

            // Обновляем состояние внутри SearchBarFragment
            searchBarFragment?.collapseSearchBar()

            // Переходим в состояние поиска
            jumpToState(R.id.start_page_search)
        }
    }

    override fun showEmptyProgress(show: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = show
        // Any loading state removes a zero state left from an earlier empty result.
        hideZeroState()
    }

    override fun showEmptyError(message: UserErrorMessage?) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (message != null) {
            showZeroState(message)
        } else {
            // A null message means there is nothing to show, so the zero layout is hidden instead
            // of showing default texts.
            hideZeroState()
        }
    }

    override fun showErrorMessage(error: UserErrorMessage?) {
        binding.swipeRefreshLayout.isRefreshing = false
        currentSnackbar?.dismiss()
        error?.let {
            // The snackbar's reload action asks the presenter to resume rather than reload.
            showErrorSnackbar(it) { presenter.resume() }
        }
    }

    override fun showData(data: MobilePage) {
        // Removing the old modules and adding the new ones happen in one transaction, so both
        // changes are applied together.
        val transaction = childFragmentManager.beginTransaction()
        // Удаляем предыдущие фрагменты модулей
        moduleFragmentTags.forEach { tag ->
            childFragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        }
        // Cleared before refilling, so the list holds only tags from the latest page.
        moduleFragmentTags.clear()

        // Добавляем новые фрагменты модулей
        data.modules.forEach { module ->
            if (module is PlacesListModule) {
                // Only PlacesListModule entries get fragments. For example, a page with three
                // modules, two of them PlacesListModule, yields two fragments and two tags. Module
                // ids serve as tags, so duplicate ids would make findFragmentByTag resolve both to
                // one fragment.
                moduleFragmentTags.add(module.id)
                transaction.add(
                    R.id.content_modules_container,
                    ContentfulPageFragment.newInstance(scopeName, module),
                    module.id
                )
            }
        }
        // commit, not commitNow, so the fragments appear asynchronously after this method returns.
        transaction.commit()
    }

    private fun setupListeners() {
        with(binding) {
            // Тап по первой карточке
            firstCardView.setOnClickListener {
                // Tapping the first card leads to SearchResults only while the Home-to-Search
                // transition is current. See toggleTransition.
                toggleTransition()
            }

            // SwipeRefresh -> Обновление данных
            swipeRefreshLayout.setOnRefreshListener { presenter.reload() }

            // Кнопки фильтра
            thirdButton.setOnClickListener { presenter.selectSellType() }
            // The buttons map in reverse order: third to sell, second to rent, first to agents.
            secondButton.setOnClickListener { presenter.selectRentType() }
            firstButton.setOnClickListener { presenter.selectAgentsType() }

            // Кнопка действия -> Перезагрузка
            actionButton.setOnClickListener { presenter.reload() }
        }
        // Must run after the binding is available, because the motion listener captures the
        // binding.
        setupMotionListener()
    }

    private fun setupMotionListener() {
        val motionBinding = binding
        // The listener re-arms the MotionLayout after each completed transition, so the next swipe
        // or tap starts from the state the user actually sees.
        motionBinding.motionLayout.myTransitionListener = object : TransitionAdapter() {
            override fun onTransitionCompleted(motion: MotionLayout, currentId: Int) {
                val motionLayout = motionBinding.motionLayout
                // Фиксируем состояние при завершении перехода
                if (motionLayout.curentTransition.matches(R.id.start_page_home, R.id.start_page_search_results, true, true)) {
                    // Возврат из результатов в Home -> переход Home -> Search в начало
                    motionLayout.setTransition(R.id.start_page_home, R.id.start_page_search)
                    // Progress 0 leaves the layout at Home with the Home-to-Search transition
                    // ready to run again.
                    motionLayout.setProgress(0f)
                    motionBinding.motionLayout.curentTransition.update(R.id.start_page_home, R.id.start_page_search, 0f, true)

                    searchBarFragment?.resetSearchBar()
                } else if (motionLayout.curentTransition.matches(R.id.start_page_search, R.id.start_page_search_results, true, true)) {
                    // Возврат из результатов в Search -> переход Home -> Search в конец
                    motionLayout.setTransition(R.id.start_page_home, R.id.start_page_search)
                    // Progress 1 leaves the layout at Search, so a swipe back goes toward Home.
                    motionLayout.setProgress(1f)
                    motionBinding.motionLayout.curentTransition.update(R.id.start_page_home, R.id.start_page_search, 1f, true)

                    searchBarFragment?.collapseSearchBar()
                } else if (motionLayout.curentTransition.matches(null, R.id.start_page_search_results, true, null, true)) {
                    // Переход к результатам поиска из текущего состояния
                    motionLayout.setTransition(currentTransitionId, R.id.start_page_search_results)
                    // Rebuilds the transition from the remembered state to SearchResults and pins
                    // it at its end, so a later transitionToStart returns to that remembered
                    // state.
                    motionLayout.setProgress(1f)
                    motionBinding.motionLayout.curentTransition.update(currentTransitionId, R.id.start_page_search_results, 1f, true)
                    motionLayout.transitionToState(R.id.start_page_search_results)

                    // Shows the search input once the layout settles in SearchResults.
                    searchBarFragment?.showSearchInput()
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
                // Keeps the adapter's default trigger handling before reacting to
                // startPageTrigger.
                super.onTransitionTrigger(motionLayout, triggerId, positive, progress)

                // Обработка триггера перехода Home <-> Search
                if (triggerId == R.id.startPageTrigger) {
                    if (positive) {
                        // A positive crossing heads toward Search, so the bar collapses. A
                        // negative crossing heads back to Home, so the bar is reset.
                        searchBarFragment?.collapseSearchBar()
                    } else {
                        searchBarFragment?.resetSearchBar()
                    }
                }
            }
        }
    }

    private fun toggleTransition() {
        val motionLayout = binding.motionLayout
        // Any other current transition makes the tap do nothing.
        if (motionLayout.curentTransition.matches(R.id.start_page_home, R.id.start_page_search)) {
            // The 0.5 split decides the return state. Progress 0.7 remembers Search, progress 0.3
            // remembers Home, and exactly 0.5 counts as Home.
            if (motionLayout.curentTransition.progress > 0.5f) {
                // Ближе к Search -> запоминаем Search и переходим к результатам
                currentTransitionId = R.id.start_page_search
                motionLayout.transitionToState(R.id.start_page_search_results)
            } else {
                // Ближе к Home -> запоминаем Home и переходим к результатам
                currentTransitionId = R.id.start_page_home
                motionLayout.transitionToState(R.id.start_page_search_results)
            }
        }
    }

    override fun handleBack() {
        val motionLayout = binding.motionLayout
        // Проверяем, находимся ли мы в режиме результатов поиска (Search Results)
        if (motionLayout.curentTransition.matches(null, R.id.start_page_search_results, null, null, true)) {

            // Обратный переход из результатов в запомненное состояние
            motionLayout.setTransition(currentTransitionId, R.id.start_page_search_results)
            // The transition is set to end at SearchResults with progress 1, so transitionToStart
            // animates back to currentTransitionId.
            motionLayout.curentTransition.update(currentTransitionId, R.id.start_page_search_results, 1f, true)
            motionLayout.setProgress(1f)

            motionLayout.transitionToStart()

            // Обновляем состояние в контроллере поиска
            when (currentTransitionId) {
                // Any other id leaves the search bar fragment unchanged.
                R.id.start_page_home -> {
                    searchBarFragment?.resetSearchBar()
                }
                R.id.start_page_search -> {
                    searchBarFragment?.collapseSearchBar()
                }
            }
        } else {
            // Outside SearchResults, back navigation is left to the presenter. This is also the
            // path for the toolbar icon.
            presenter.goBack()
        }
    }


    // --- UI Helpers ---

    private fun showErrorSnackbar(message: UserErrorMessage, retryAction: (Unit) -> Unit) {
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts on it or one of the other
        // views dismisses it through currentSnackbar.
        currentSnackbar = Snackbar.make(requireView(), message.message, Snackbar.LENGTH_INDEFINITE)
            .setAction(resources.getString(R.string.reload_button)) { retryAction(Unit) }
            .setActionTextColor(getThemeAttributeValue(requireContext(), R.attr.colorOnSurface))
            .apply { show() }
    }

    private fun showZeroState(message: UserErrorMessage?) {
        // Falls back to zero_search_title when either the message or its text is null.
        binding.fifthTextView.setText(message?.message ?: getText(R.string.zero_search_title))

        message?.description?.let { desc ->
            with(binding.zeroDescription) {
                // An empty description hides the view. A null description shows the default text
                // and leaves the visibility as it was.
                ViewUtils.setVisible(this, desc.isNotEmpty())
                text = desc
            }
        } ?: run {
            binding.zeroDescription.setText(getText(R.string.zero_search_description))
        }

        // The layout is shown only after both texts are set.
        ViewUtils.setVisible(binding.zeroLayout, true)
    }

    private fun hideZeroState() {
        ViewUtils.setVisible(binding.zeroLayout, false)
    }

    companion object
}
