/*
 * Holds the name step's state: the name the user types and a stored name taken from their profile.
 * For the ViewModel's lifetime, the init block collects the profile interactor's user state and
 * copies any full name it carries into storedName. updateName edits the typed name. saveName sends
 * that name to the profile as a field change and into the valuation interactor's temporary user
 * data. The validation rules for the field come from the valuation interactor.
 */
package com.solsaria.features.estimate.ui.steps.name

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
import mappers.UserDataMapper
import schedulers.SchedulerProvider

class UserNameViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val userProfileInteractor: UserProfileInteractor,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableNameState = MutableStateFlow(NameScreenState())
    /**
     * Read-only view of the state, so only this class can change it.
     */
    val nameState: StateFlow<NameScreenState> = mutableNameState.asStateFlow()

    init {
        // Fills the stored name from the current user state; reloads the profile when no user data is present.
        viewModelScope.launch {
            userProfileInteractor.userStateFlow.collect { state ->
                when (state) {
                    is UserStore.State.UserAuth -> {
                        // A null data reloads the profile and leaves storedName unchanged; only
                        // non-null data reaches the mapper below.
                        state.data ?: userProfileInteractor.loadProfile()
                        state.data?.let {
                            // Authenticated data goes through the mapper to produce fullName,
                            // while the unauthenticated branch reads details.fullName directly.
                            val userDataUi = UserDataMapper.toUserDataUI(it)
                            mutableNameState.update { currentState ->
                                currentState.copy(storedName = userDataUi.fullName)
                            }
                        }
                    }

                    is UserStore.State.UserUnauth -> {
                        // Same rule for the unauthenticated state: a null account reloads the
                        // profile, and storedName changes only when details and fullName are both
                        // present.
                        state.data ?: userProfileInteractor.loadProfile()
                        state.data?.details?.fullName?.let {
                            mutableNameState.update { currentState ->
                                currentState.copy(storedName = it)
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCleared() {
        // Disposes any Rx subscriptions held in the container; the coroutine collecting user state
        // ends separately when viewModelScope is cancelled.
        disposables.dispose()
        super.onCleared()
    }

    fun getValidationDto(): ValidationDto =
        valuationInteractor.getFullNameValidation()

    fun saveName() {
        // Takes one snapshot, so both writes below use the same name, which is the last one set by
        // updateName or an empty string if it was never called.
        val currentState = nameState.value
        userProfileInteractor.onProfileFieldChanged(
            "fullName",
            currentState.name,
            "EstimateWizard-Name"
        )
        // Read-modify-write on the temporary data, so only userName changes and its other fields
        // are kept.
        valuationInteractor.setTempUserData(
            valuationInteractor.getTempUserData().copy(
                userName = currentState.name
            )
        )
    }

    fun updateName(name: String) {
        try {
            mutableNameState.update { currentState ->
                currentState.copy(name = name)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * storedName changes only from profile updates in init, and name only through updateName; both
     * start empty.
     */
    data class NameScreenState(
        val name: String = "",
        val storedName: String = "",
    )
}
