/*
 * Holds the email step's screen state, which is the mail the user types and a mail already on
 * record. On creation it collects the profile state flow for as long as the view model lives. It
 * copies the email from an authenticated user's data or an unauthenticated account's details into
 * storedMail, and asks for a profile load when either state carries no data. updateMail records
 * each edit, and saveMail pushes the current mail both to the profile interactor as a changed
 * field and into the valuation interactor's temporary user data.
 */
package com.solsaria.features.estimate.ui.steps.mail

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

class UserMailViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val userProfileInteractor: UserProfileInteractor
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableState = MutableStateFlow(MailScreenState())
    /**
     * Read-only view of the state; only this class writes to it.
     */
    val state: StateFlow<MailScreenState> = mutableState.asStateFlow()

    /**
     * Read from the interactor on every access, not cached here.
     */
    val validationDto: ValidationDto
        get() = valuationInteractor.getEmailValidation()

    init {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled when the view model is cleared;
            // states matching neither branch leave the screen state untouched.
            userProfileInteractor.userStateFlow.collect { currentState ->
                when (currentState) {
                    is UserStore.State.UserAuth -> {
                        // An authenticated state without user data reloads the profile and leaves
                        // storedMail as it is.
                        currentState.data?.let { userData ->
                            val userDataUi = UserDataMapper.map(userData)
                            // update copies the current value, so a mail the user already typed
                            // survives when storedMail arrives.
                            mutableState.update { it.copy(storedMail = userDataUi.email) }
                        } ?: userProfileInteractor.loadProfile()
                    }

                    is UserStore.State.UserUnauth -> {
                        val account = currentState.data
                        // An unauthenticated state with no account reloads the profile; an account
                        // without an email changes nothing.
                        if (account == null) {
                            userProfileInteractor.loadProfile()
                        } else {
                            account.details?.email?.let { email ->
                                mutableState.update { it.copy(storedMail = email) }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Sends the typed mail, not storedMail, so it sends the empty default if updateMail was never
     * called.
     */
    fun saveMail() {
        mutableState.value.let {
            userProfileInteractor.onProfileFieldChanged(
                "email",
                it.mail,
                "EstimateWizard-Mail"
            )
            // Read, copy, write keeps every other field of the temporary user data and replaces
            // only userMail.
            valuationInteractor.setTempUserData(
                valuationInteractor.getTempUserData().copy(userMail = it.mail)
            )
        }
    }

    fun updateMail(mail: String) {
        try {
            mutableState.update { it.copy(mail = mail) }
        } catch (e: Exception) {
        }
    }

    /**
     * Both fields start empty until input or profile data arrives.
     */
    data class MailScreenState(
        val mail: String = "",
        val storedMail: String = ""
    )
}
