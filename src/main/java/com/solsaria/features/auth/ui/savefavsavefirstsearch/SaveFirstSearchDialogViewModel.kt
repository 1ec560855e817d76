/*
 * Holds the state behind the save-first-search sheet: a loading flag the sheet observes, and a
 * searchSaved flag that decides whether the notification permission check runs. Saving a non-null
 * id sets the flag and suppresses the check. Otherwise the check runs once, on whichever comes
 * first: the sheet's dismissal or the clearing of this view model.
 */
package com.solsaria.features.auth.ui.savefavsavefirstsearch

import myhome.MyHomeInteractor
import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.notifications.domain.NotificationsInteractor
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SaveFirstSearchDialogViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val eventDispatcher: EventDispatcher,
    private val userProfileInteractor: UserProfileInteractor,
    private val myHomeInteractor: MyHomeInteractor,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val errorHandler: ErrorHandler,
    private val notificationsInteractor: NotificationsInteractor
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * This flag doubles as a run-once guard, because once it is true, dismissNotifications does
     * nothing.
     */
    private var searchSaved = false

    override fun onCleared() {
        // This covers a view model that is cleared without the sheet ever being dismissed.
        dismissNotifications()
        disposables.dispose()

        super.onCleared()
    }

    fun dismissNotifications() {
        // For example, dismissing without saving runs the check and sets the flag, so the later
        // onCleared call skips it, while saving first skips the check entirely.
        if (searchSaved == false) {
            searchSaved = true
            notificationsInteractor.checkNotificationPermission()
        }
    }

    fun saveSearch(searchId: Long?) {
        viewModelScope.launch {
            mutableLoading.value = true

            // A null id still turns loading on and off, but it saves nothing and leaves the
            // permission check to run later.
            if (searchId != null) {
                searchSaved = true
                myHomeInteractor.saveSearch(searchId, true, "ManuallySavedSearchAfterFavorite")
            }

            mutableLoading.value =  false
        }
    }


}
