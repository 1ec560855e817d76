/*
 * Holds the year typed in the year step as an Int in a StateFlow and writes it into the property
 * details on request. setYear parses each text change, and saveYear copies the current value into
 * the interactor's details. Validation rules are fetched from the interactor on every read.
 */
package com.solsaria.features.estimate.ui.steps.year

import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.data.ValidationDto
import com.solsaria.features.estimate.domain.ValuationInteractor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider

class YearViewModel @Inject constructor(
  private val schedulers: SchedulerProvider,
  private val valuationInteractor: ValuationInteractor,
) : ViewModel() {

  private val disposables = CompositeDisposable()
  private val mutableState = MutableStateFlow(YearScreenState())
  private val state: StateFlow<YearScreenState> = mutableState.asStateFlow()

  val validation: ValidationDto
    get() = valuationInteractor.getYearValidation()

  data class YearScreenState(
    val year: Int = 0
  )

  override fun onCleared() {
    disposables.dispose()
    super.onCleared()
  }

  /**
   * Reads the current details, replaces only constructionYear and writes them back; an empty field
   * stores 0.
   */
  fun saveYear() {
    val currentState = state.value
    with(valuationInteractor) {
      setCurrentDetails(
        getPropertyDetails().copy(constructionYear = currentState.year)
      )
    }
  }

  /**
   * Called on each text change; for example "1985" sets year to 1985, and the value stays until
   * the next successful parse.
   */
  fun setYear(year: String) {
    try {
      // An empty field resets the year to 0, the value it holds before any number is entered.
      mutableState.update { state -> state.copy(year = if (year.isEmpty()) 0 else year.toInt()) }
    } catch (ignored: Exception) {
      // Input that is not a number leaves the state unchanged
    }
  }
}
