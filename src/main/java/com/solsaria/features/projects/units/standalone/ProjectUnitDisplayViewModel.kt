/*
 * Exposes a project's units to a standalone screen as a StateFlow and starts loading of details.
 * Construction subscribes to the interactor's observable on the UI scheduler and copies the units
 * into state. loadDetails only publishes details into that observable, either from the cache or
 * from a fetch, so its results reach state through that subscription. Back and exit navigation are
 * handed to the router.
 */
package com.solsaria.features.projects.units.standalone

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProjectUnitDisplayViewModel @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()

    data class PropertiesListScreenState(
        val data: List<ListingDetails>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
    )

    private val mutableState = MutableStateFlow(PropertiesListScreenState())
    val state: StateFlow<PropertiesListScreenState> = mutableState.asStateFlow()

    init {
        disposables.add(detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe {
                // Only data is replaced, so an error flag set by a failed fetch stays true after a
                // later successful emission.
                mutableState.update { old ->
                    old.copy(
                        data = it.units,
                    )
                }
            })
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun navigateBack() {
        router.back()
    }

    fun navigateUp() {
        router.exit()
    }

    fun loadDetails() {
        // A non-null cached value is published at once with no fetch. Only a null cache takes the
        // fetch path.
        val details = detailsInteractor.getCachedDetails()
        if (details != null) {
            detailsInteractor.publishDetails(details)
        } else {
            // The fetch disposable joins the same composite, so onCleared also disposes a fetch
            // that has not finished.
            disposables.add(
                detailsInteractor.fetchDetails().subscribe({
                    // The fetched result is published, not written to state here. A failed fetch
                    // sets the error flag and clears loading.
                    detailsInteractor.publishDetails(it)
                }, {
                    mutableState.update { old ->
                        old.copy(isLoading = false, isError = true)
                    }
                })
            )
        }
    }
}
