/*
 * Holds the phone step's state: the phone being typed and the phone stored on the user profile,
 * exposed as one read-only state flow. On creation it collects the profile interactor's user state
 * for the ViewModel's lifetime and copies the stored phone from it, asking for a profile reload
 * when a state carries no user. setPhone records input, and submitPhone pushes the current input
 * both to the profile interactor and into the valuation interactor's temporary user data.
 */
package com.solsaria.features.estimate.ui.steps.phone

import mappers.UserDataMapper
import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaria.features.estimate.data.ValidationDto
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserPhoneViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val userProfileInteractor: UserProfileInteractor
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * phone is the user's current input and storedPhone the phone taken from the profile; both
     * start empty and are written independently.
     */
    data class PhoneScreenState(
        val phone: String = "",
        val storedPhone: String = ""
    )

    private val _state = MutableStateFlow(PhoneScreenState())
    val state: StateFlow<PhoneScreenState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled when the ViewModel is cleared,
            // handling each emitted user state in order.
            userProfileInteractor.userStateFlow.collect {
                when (it) {
                    is UserStore.State.UserAuth -> {
                        // Only storedPhone is replaced here; the typed phone is left as it was.
                        it.data?.let { user ->
                            val userDataUi = UserDataMapper.map(user)
                            _state.update { s ->
                                s.copy(
                                    storedPhone = userDataUi.phone,
                                )
                            }
                        } ?: run {
                            // Authenticated state without user data reloads the profile;
                            // storedPhone keeps its previous value.
                            userProfileInteractor.loadProfile()
                        }
                    }

                    is UserStore.State.UserUnauth -> {
                        // An unauthenticated state with no account also reloads the profile; with
                        // an account, storedPhone changes only when a phone is present.
                        if (it.data == null) {
                            userProfileInteractor.loadProfile()
                        }
                        it.data?.details?.phone?.let { phone ->
                            _state.update { s ->
                                s.copy(
                                    storedPhone = phone,
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * A getter, so each read asks the valuation interactor again instead of caching the first
     * result.
     */
    val validationDto: ValidationDto get() = valuationInteractor.getPhoneValidation()

    /**
     * Works from one snapshot of the state, so both calls get the same phone, even if it is empty.
     */
    fun submitPhone() {
        val current = _state.value
        userProfileInteractor.onProfileFieldChanged("phone", current.phone, "EstimateWizard-Phone")
        // Replaces the temporary user data with a copy that differs only in userPhone, keeping its
        // other fields.
        valuationInteractor.setTempUserData(valuationInteractor.getTempUserData().copy(userPhone = current.phone))
    }

    /**
     * update retries its copy until the write succeeds, so a concurrent write to storedPhone is
     * not lost; any exception leaves the state unchanged.
     */
    fun setPhone(phone: String) {
        try {
            _state.update { it.copy(phone = phone) }
        } catch (_: Exception) {

        }
    }
}
