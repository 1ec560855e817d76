/*
 * Keeps a media list screen state in step with listing details and opens a chosen document. A
 * subscription made at construction copies each emitted listing's media list into a StateFlow for
 * the UI, and it is disposed when the view model is cleared. openDocument turns a document into a
 * navigation command: a file-open intent with a MIME type, or a plain URL view.
 */
package com.solsaria.ui.details.medias

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import schedulers.SchedulerProvider
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.ui.details.documents.DocumentInfo
import com.solsaria.ui.details.documents.mimeTypeOf
import com.valsarex.system.navigation.FlowRouter
import toothpick.Scope
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.debug.ScreenFactory.IntentScreens

class ListingMediasViewModel @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val scope: Scope
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val mutableState = MutableStateFlow(MediasListScreenState())
    val state = mutableState.asStateFlow()

    /**
     * Subscribing here starts updates as soon as the view model exists, delivered on the UI
     * scheduler before state is touched.
     */
    init {
        detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe(this::updateState)
            .also(disposables::add)
    }

    private fun updateState(listingDetails: ListingDetails) {
        // Only data changes; isLoading, isError and errorCode keep their defaults, since nothing
        // in this class sets them.
        mutableState.update {
            it.copy(
                data = listingDetails.mediasList,
            )
        }
    }

    data class MediasListScreenState(
        val data: List<DocumentInfo>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null
    )

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun openDocument(doc: DocumentInfo) {
        // An invalid URL makes the call do nothing: no navigation and no state change.
        if (URLUtil.isValidUrl(doc.url)) {
            // The MIME type comes from the extension of displayName, or of fileName when a type
            // label gives none, not of the URL. For example, "plan.pdf" gives "application/pdf".
            val mimetype = mimeTypeOf(doc.displayName, doc.fileName)
            // With a MIME type the parsed URI opens as a file of that type; without one the raw
            // URL string goes to a generic view action.
            mimetype?.let {
                val url = Uri.parse(doc.url)
                router.navigateTo(IntentScreens.openFileAction(url, mimetype))
            }?:
                router.navigateTo(IntentScreens.viewUrlAction(doc.url))
        }
    }
}
