/*
 * Keeps a listing's documents in a StateFlow for the UI and opens a tapped document through the
 * router. When the model is built, it subscribes to the interactor's details stream and receives
 * emissions on the provider's scheduler. Each emission changes only the state's data field and
 * leaves every other field as it was. The subscription is kept in a CompositeDisposable, which
 * onCleared disposes before it calls the superclass.
 */
package com.solsaria.ui.details.documents

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.toothpick.ListingId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DocumentsViewModel @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val scope: Scope,
) : ViewModel() {

    /**
     * Holds the details subscription so that onCleared can stop it; otherwise emissions would keep
     * updating a cleared model.
     */
    private val disposables = CompositeDisposable()
    private val listingId = listingIdWrapper.value

    /**
     * Until the first details emission arrives, data stays null, which is the constructor default.
     */
    private val mutableState = MutableStateFlow(DocumentsListScreenState())
    val stateFlow: StateFlow<DocumentsListScreenState> = mutableState.asStateFlow()

    /**
     * The subscription starts during construction, so the state can fill with no call from the
     * screen.
     */
    init {
        detailsInteractor
            .getObservable()
            .observeOn(schedulers.scheduler())
            .subscribe(::applyDetails)
            .also(disposables::add)
    }

    private fun applyDetails(details: ListingDetails) {
        // update copies the current state, so only data is replaced and the flags and error code
        // keep their values.
        mutableState.update { state ->
            state.copy(
                data = details.documentsList,
            )
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * An invalid url opens nothing. The MIME type comes from the display name's extension, or from
     * the file name's or the url's when the display name gives none, e.g. "plan.pdf" gives
     * application/pdf. When no type is found, the url goes to viewUrlAction instead.
     */
    fun openDocument(doc: DocumentInfo) {
        if (URLUtil.isValidUrl(doc.url)) {
            // A non-null MIME type is paired with the parsed Uri so that both go to
            // openFileAction; a null result skips both lets and reaches the elvis branch.
            mimeTypeOf(doc.displayName, doc.fileName, doc.url)
                ?.let { Uri.parse(doc.url) to it }
                ?.let { router.navigateTo(ScreenFactory.IntentScreens.openFileAction(it.first, it.second)) }
                ?: router.navigateTo(ScreenFactory.IntentScreens.viewUrlAction(doc.url))
        }
    }

    /**
     * isLoading and isError default to false and errorCode defaults to null, so a new state shows
     * neither loading nor an error.
     */
    data class DocumentsListScreenState(
        val data: List<DocumentInfo>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
    )
}
