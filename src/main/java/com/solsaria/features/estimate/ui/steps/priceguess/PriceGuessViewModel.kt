/*
 * Keeps the price-guess step's entered price and currency in a state flow, and on submit writes
 * them into the interactor's property details. The currency comes from the interactor's price
 * validation when the view model is created or refreshCurrency is called.
 */
package com.solsaria.features.estimate.ui.steps.priceguess

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.data.ValidationDto
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PriceGuess
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PriceGuessViewModel @Inject constructor (
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    data class PriceScreenState(
        val price: Int = 0,
        val currency: String? = null,
    )

    private val mutableState = MutableStateFlow(PriceScreenState())
    val state: StateFlow<PriceScreenState> = mutableState.asStateFlow()

    val validation: ValidationDto
        get() = valuationInteractor.getPriceValidation()

    /**
     * Uses the first value in the validation's oneOf list, falling back to EUR when the list is
     * null or empty. It is read again from the interactor on every access.
     */
    val currency: String
        get() = validation.oneOf?.firstOrNull()?: "EUR"

    init {
        refreshCurrency()
    }

    fun updatePrice(price: String) {
        // Text that is empty, not a number (such as "12a") or outside Int range (such as
        // "3000000000") makes toInt throw, so the previous price stays.
        try {
            mutableState.update {
                it.copy(price = price.toInt())
            }
        } catch (e: Exception){
            // ignore
        }
    }
    /**
     * The state keeps a copied value, so this must be called again to pick up a changed
     * validation.
     */
    fun refreshCurrency() {
        mutableState.update {
            it.copy(currency = currency)
        }
    }

    fun submitPriceGuess() {
        // Sends whatever the state holds. That is price 0 if no valid number was entered.
        val s = state.value
        valuationInteractor.setCurrentDetails(
            valuationInteractor.getPropertyDetails().copy(
                price = PriceGuess(
                    expected = s.price,
                    currency = s.currency
                )
            )
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
