/*
 * Drives the currency picker screen. On first attach it shows progress, loads currency groups off
 * the main thread, and then sends the view the groups narrowed by the current search text. The
 * groups are cached, so applyFilter can filter again without reloading. A regional-settings change
 * starts a fresh load. Choosing a currency saves its code and leaves the screen through the
 * router.
 */
package com.solsaria.ui.settings.currency

import com.solsaria.features.localepicker.CurrencyGroup
import com.solsaria.features.localepicker.CurrencyInfo
import com.solsaria.features.localepicker.CurrencyPickerInteractor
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
class CurrencyPickerPresenter @Inject constructor(
    private val router: FlowRouter,
    private val currencyPickerInteractor: CurrencyPickerInteractor,
    private val regionalSettingsInteractor: RegionalSettingsInteractor,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
) : MvpPresenter<CurrencyPickerView>() {

    /**
     * The SupervisorJob keeps the scope usable after a failed load, and cancelChildren stops
     * running loads without cancelling the scope itself.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)
    private val disposables = CompositeDisposable()

    var filter: String = ""
        private set

    /**
     * Null until the first load completes, so filtering before then yields null and nothing is
     * shown.
     */
    private var groups: List<CurrencyGroup>? = null

    fun setGroups(groups: List<CurrencyGroup>?) {
        this.groups = groups
    }

    fun goBack() {
        router.exit()
    }

    fun applyFilter(filter: String) {
        this.filter = filter
        val groups = filterGroups(filter)
        if (groups != null) {
            viewState.showData(groups)
        }
    }

    fun selectCurrency(currencyInfo: CurrencyInfo) {
        regionalSettingsInteractor.changeCurrency(currencyInfo.currencyCode)
        router.exit()
    }


    fun loadGroups() {
        // Cancels any earlier load that is still running, so its older result cannot arrive after
        // this one.
        job.cancelChildren()
        viewState.showProgress()
        scope.launch {
            val groups = withContext(Dispatchers.IO) {
                currencyPickerInteractor.getCurrencyGroups()
            }
            setGroups(groups)
            if (isActive) {
                val filteredGroup = filterGroups(filter)
                if (filteredGroup != null) {
                    viewState.showData(filteredGroup)
                }
            }
        }
    }

    private fun filterGroups(filter: String): List<CurrencyGroup>? {
        // An empty filter returns the cached list unchanged, including the suggested group.
        if (filter.isEmpty()) {
            return groups
        }
        val lowerFilter = filter.lowercase()

        // Example: the filter "Eur" becomes "eur" and a currency with the keyword "euro" is kept.
        // Groups left with no matches are dropped, and the suggested group is dropped whenever a
        // filter is set.
        val filtered = groups?.mapNotNull { group ->
            when (group.groupId) {
                // the suggested group is left out of search results
                "suggested" -> {
                    null
                }

                else -> {
                    val filteredCurrencies = group.currencies.filter {
                        it.searchKeywords.any { kw -> kw.contains(lowerFilter) }
                    }
                    when {
                        filteredCurrencies.isNotEmpty() -> group.copy(currencies = filteredCurrencies)
                        else -> null
                    }
                }
            }
        }
        return filtered
    }


    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        job.cancelChildren()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadGroups()
        // The subscription is added to disposables, which onDestroy disposes, so reloads stop when
        // the presenter is destroyed.
        changeRegionalSettingsPlugin.observeSettingsChanges(this.disposables) {
            loadGroups()
        }
    }

}
