/*
 * Backs the locale picker screen. It loads locale groups on an IO thread, keeps the last loaded
 * list and the current search text, and sends the filtered groups to the view. Loading starts on
 * first attach and again whenever the regional-settings plugin reports a change, and each load
 * cancels the one before it. The filter is applied both when it is set and after each load, so a
 * typed query still holds after a reload. Picking a locale leaves the flow and then updates the
 * locale.
 */
package com.solsaria.ui.settings.locale

import com.solsaria.features.localepicker.LocalePickerInteractor
import com.solsaria.features.localepicker.LocalesGroup
import com.solsaria.features.localization.SelectedLocale
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LocalePickerPresenter @Inject constructor(
    private val router: FlowRouter,
    private val localePickerInteractor: LocalePickerInteractor,
    private val regionalSettingsInteractor: RegionalSettingsInteractor,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
) : MvpPresenter<LocalePickerView>() {

    /**
     * A SupervisorJob keeps one failed load from cancelling the scope. Loads are stopped with
     * cancelChildren, so the scope stays usable for later loads.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    private val disposables = CompositeDisposable()

    /**
     * Null until the first load finishes; filterGroups then returns null, so setFilter shows
     * nothing yet.
     */
    private var locales: List<LocalesGroup>? = null

    private var currentFilter: String = ""

    fun setLocales(list: List<LocalesGroup>?) {
        locales = list
    }

    fun getFilter(): String {
        return currentFilter
    }

    fun setFilter(filter: String) {
        currentFilter = filter

        filterGroups(filter)?.let {
            viewState.showData(it)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadLocales()
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
            loadLocales()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        job.cancelChildren()
    }

    fun selectLocale(selectedLocale: SelectedLocale) {
        router.exitFlow()
        regionalSettingsInteractor.updateLocale(selectedLocale)
    }

    fun loadLocales() {
        job.cancelChildren()
        viewState.showProgress()

        scope.launch {
            val locales = withContext(Dispatchers.IO) { localePickerInteractor.getLocaleGroups() }
            setLocales(locales)
            // Skips showing data if this load was cancelled by a newer load or by onDestroy.
            if (isActive) {
                filterGroups(getFilter())?.let {
                    viewState.showData(it)
                }
            }
        }
    }

    private fun filterGroups(filter: String): List<LocalesGroup>? {
        if (filter.isEmpty()) return locales

        val query = filter.lowercase()

        // While filtering, the suggested group is hidden and groups without matches are dropped
        return locales?.mapNotNull { group ->
            if (group.groupId == "suggested") return@mapNotNull null

            // The lowercased query is matched as a substring against the keywords as stored. For
            // example, the query "En" becomes "en" and keeps an item whose keywords include
            // "english".
            val locales = group.locales.filter { item ->
                item.searchKeywords.any { it.contains(query) }
            }

            group.copy(locales = locales).takeIf { locales.isNotEmpty() }
        }
    }

    fun goBack() {
        router.exitFlow()
    }
}
