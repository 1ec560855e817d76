/*
 * Drives a screen listing the user's valued properties. It loads them through ValuationInteractor,
 * gives each a summary line built from its sub-type, counts and area, and a translated sale-timing
 * label, then hands the result back to the interactor. What the screen shows comes from the
 * interactor's property stream, which init copies into a StateFlow alongside loading and error
 * flags. A load runs at start only when the interactor's cached list is empty, and again when the
 * regional settings plugin reports a change. All Rx subscriptions share one CompositeDisposable
 * that is released in onCleared.
 */
package com.solsaria.features.estimate.ui.propertieslist

import androidx.lifecycle.ViewModel
import com.solsaria.R
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.valsarex.system.navigation.FlowRouter
import app.di.FlowScopes
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider
import toothpick.Scope
import app.debug.ScreenFactory
import toothpick.Toothpick

class PropertiesListViewModel
    @Inject
    constructor(
        private val router: FlowRouter,
        private val resourceManager: ResourceManager,
        private val schedulers: SchedulerProvider,
        private val valuationInteractor: ValuationInteractor,
        private val uiLocalizer: UiLocalizer,
        private val scope: Scope,
        private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    ) : ViewModel() {
        // Leaves the whole flow through exitFlow, not just this screen.
        fun goBack() {
            router.exitFlow()
        }

        // Holds each subscription this view model opens, and is also handed to the settings
        // plugin, so onCleared can end them together.
        private val disposables: CompositeDisposable = CompositeDisposable()
        // Only this class writes the state; views read the read-only state below.
        private val mutableState =
            MutableStateFlow<PropertiesListScreenState>(
                PropertiesListScreenState(),
            )

        val state: StateFlow<PropertiesListScreenState> = mutableState.asStateFlow()

        init {
            // A non-empty cache means the list is already there, so the fetch is skipped and the
            // stream below supplies the data.
            if (valuationInteractor.getPropertyList().isEmpty()) {
                loadProperties()
            }

            // Each list the stream emits replaces data on the UI thread. loadProperties only
            // passes its results to setDetailsList, so what the screen shows depends on this
            // subscription.
            val propertyListDisposable =
                valuationInteractor
                    .getPropertyListStream()
                    .observeOn(schedulers.ui())
                    .subscribe(
                        { list ->
                            mutableState.update { state ->
                                state.copy(data = list)
                            }
                        },
                        { error ->
                        },
                    )
            disposables.add(propertyListDisposable)

            // A settings change triggers a full reload with the loading flag set.
            changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
                onRegionalChange()
            }
        }

        private fun onRegionalChange() {
            reloadList()
        }

        /** Replaces each selling intent with its label from the timing map */
        private fun applyLabelTranslations(detailsList: List<PropertyDetails>): Single<List<PropertyDetails>> =
            valuationInteractor
                .loadSellingIntents()
                .map { timingList ->
                    detailsList.map { details ->
                        details.apply {
                            // Maps the intent key to its label. An intent with no entry keeps the
                            // raw key, and a null intent leaves saleTiming unchanged. Because
                            // apply mutates in place, the same instances come out.
                            sellingIntent?.let { intent ->
                                saleTiming = timingList[intent] ?: intent
                            }
                        }
                    }
                }

        // Sets each property's shortInfo from its sub-type label, counts and living area, mutating
        // the instances in place.
        private fun loadRoomSummaries(detailsList: List<PropertyDetails>): Single<List<PropertyDetails>> =
            valuationInteractor
                .loadSubTypes()
                .map { roomMap ->
                    detailsList.map { details ->
                        val filteredRoomMap =
                            roomMap
                                .filter { it.key == details.propertySubType }
                                .mapValues { it.value }
                        // Takes the label whose key equals the property's sub-type. It is null
                        // when none matches, and then no label is added.
                        val roomValue = filteredRoomMap.values.firstOrNull()

                        val decimalFormat =
                            DecimalFormat("#.#")
                        // CEILING rounds up to one decimal: 74.32 becomes "74.4" and 3.0 becomes
                        // "3".
                        decimalFormat.roundingMode = RoundingMode.CEILING
                        fun formatDecimal(
                            value: Number,
                            resId: Int,
                            count: Int,
                        ): String = "${decimalFormat.format(value)} ${resourceManager.getQuantityString(resId, count)}"

                        // A part is added only when present and positive, in the order label,
                        // rooms, bedrooms, bathrooms, area.
                        val shortInfoParts = mutableListOf<String>()
                        // propertySubType label from the sub-type map
                        if (!roomValue.isNullOrBlank()) {
                            shortInfoParts.add(roomValue)
                        }
                        // Rooms keep one decimal while the plural uses the truncated count: 3.5
                        // shows "3.5" with the plural chosen for 3.
                        details.numberOf?.rooms
                            ?.toDouble()
                            ?.takeIf { it > 0.0 }
                            ?.let { shortInfoParts.add(formatDecimal(it, R.plurals.rooms, it.toInt())) }
                        // Bedrooms and bathrooms are truncated before formatting, so 2.7 shows as
                        // "2".
                        details.numberOf?.bedrooms
                            ?.toDouble()
                            ?.takeIf { it > 0.0 }
                            ?.let { shortInfoParts.add(formatDecimal(it.toInt(), R.plurals.bedrooms, it.toInt())) }
                        details.numberOf?.bathrooms
                            ?.toDouble()
                            ?.takeIf { it > 0.0 }
                            ?.let { shortInfoParts.add(formatDecimal(it.toInt(), R.plurals.bathrooms, it.toInt())) }
                        details.area?.living
                            ?.toDouble()
                            ?.takeIf { it > 0.0 }
                            ?.let { shortInfoParts.add("${decimalFormat.format(it)} m²") }

                        // Example: label Flat, 3 rooms and 74.32 m² join to "Flat • 3 " plus the
                        // rooms plural, then " • 74.4 m²".
                        details.apply {
                            shortInfo =
                                shortInfoParts.joinToString(" • ")
                        }
                    }
                }

        fun loadProperties() {
            // With cached data present, the list stays visible during a refresh instead of a
            // spinner.
            if (valuationInteractor.getPropertyList().isEmpty()) setLoading(true)

            // Summaries run first, then label translation. If either step fails, the list
            // continues as it entered that step, so only a failure of loadAllProperties reaches
            // the error branch.
            disposables.add(
                valuationInteractor
                    .loadAllProperties()
                    .flatMap { list ->
                        // On failure the list goes on without summaries
                        loadRoomSummaries(list).onErrorResumeNext(Single.just(list))
                    }.flatMap { list ->
                        // Apply labels translation
                        applyLabelTranslations(list).onErrorResumeNext(Single.just(list))
                    }.observeOn(schedulers.ui())
                    .subscribe(
                        { detailsList ->
                            detailsList?.let { valuationInteractor.setDetailsList(it) }
                            setLoading(false)
                        },
                        {
                            // Flags the error before clearing loading, so the screen can leave the
                            // spinner for an error view.
                            setError(true)
                            setLoading(false)
                        },
                    ),
            )
        }

        fun openProperty(
            propertyId: Long,
            isInSellPipe: Boolean,
        ) {
            // Current details are cleared before either destination opens.
            valuationInteractor.clearCurrentDetails()
            // Properties in the sell pipeline open the sell process, and others open their
            // valuation result. Both screens receive this scope's name.
            when (isInSellPipe) {
                true -> {
                    router.navigateTo(
                        ScreenFactory.EstimateScreens.sellProcessScreen(
                            propertyId,
                            scope.name as String,
                        ),
                    )
                }
                false -> {
                    router.navigateTo(
                        ScreenFactory.EstimateScreens.valuationResultScreen(
                            propertyId,
                            scope.name as String,
                        ),
                    )
                }
            }
        }

        fun reloadList() {
            // Unlike loadProperties alone, this sets loading even when cached data exists.
            setLoading(true)
            loadProperties()
        }

        // Uses the top flow scope's router rather than the injected one, so the wizard opens in
        // that outer flow.
        fun openValuation() {
            Toothpick
                .openScope(FlowScopes.topFlowScope)
                .getInstance(FlowRouter::class.java)
                .navigateTo(
                    ScreenFactory.EstimateScreens.valuationWizardScreen(
                        scope.name as String,
                    ),
                )
        }

        // Performs the same navigation as openValuation.
        fun openValuationFromRouter() {
            Toothpick
                .openScope(FlowScopes.topFlowScope)
                .getInstance(FlowRouter::class.java)
                .navigateTo(
                    ScreenFactory.EstimateScreens.valuationWizardScreen(
                        scope.name as String,
                    ),
                )
        }

        // Changes only isError through copy and keeps the other fields.
        fun setError(isError: Boolean) {
            mutableState.update { state ->
                state.copy(isError = isError)
            }
        }

        // Changes only isLoading through copy and keeps the other fields.
        fun setLoading(isLoading: Boolean) {
            mutableState.update { state ->
                state.copy(isLoading = isLoading)
            }
        }

        override fun onCleared() {
            // Ends every subscription added to disposables, so none of their callbacks writes
            // state after clearing.
            disposables.dispose()
            super.onCleared()
        }

        // data stays null until the property stream first emits; by default neither loading nor
        // error is shown.
        data class PropertiesListScreenState(
            val data: List<PropertyDetails>? = null,
            val isLoading: Boolean = false,
            val isError: Boolean = false,
            val errorCode: String? = null,
        )
    }
