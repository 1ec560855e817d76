/*
 * Holds the screen state for the companies behind a project and fills it from an Rx stream of
 * project details. Each emitted ProjectDetails is copied into the state flow that the fragment
 * collects. The subscription starts in the constructor and is disposed when the view model is
 * cleared.
 */
package com.solsaria.features.projects.behind

import androidx.lifecycle.ViewModel
import com.solsaria.model.entity.CompanyDetails
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider
import toothpick.Scope

class BehindProjectViewModel @Inject constructor(
	private val detailsInteractor: ProjectDetailsInteractor,
	private val schedulers: SchedulerProvider,
	private val router: FlowRouter,
	private val scope: Scope
) : ViewModel() {
	data class BehindProjectScreenState(
		val data: List<CompanyDetails>? = null,
		val websiteUrl: String? = null,
		val name: String? = null,
		val isLoading: Boolean = false,
		val isError: Boolean = false,
		val errorCode: String? = null,
		)

	private val disposables = CompositeDisposable()

	/**
	 * Starts with all defaults, so until the first emission the state is not loading and has no
	 * data.
	 */
	private val mutableState = MutableStateFlow(BehindProjectScreenState())
	val state: StateFlow<BehindProjectScreenState> = mutableState.asStateFlow()
	init {
		disposables.add(detailsInteractor.getObservable()
			.observeOn(schedulers.scheduler())
			.subscribe { details: ProjectDetails ->
				mutableState.update { v ->
					v.copy(data = details.companies, websiteUrl = details.websiteUrl,
						name = details.automaticName)
				}
			}
		)
	}

	override fun onCleared() {
		disposables.dispose()
		super.onCleared()
	}

}
