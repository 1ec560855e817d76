/*
 * Holds the media list state for a project screen and opens documents through the router. From
 * construction it subscribes to the details interactor's stream and copies the media list of each
 * emitted ProjectDetails into a StateFlow that the fragment collects. The subscription is released
 * in onCleared.
 */
package com.solsaria.features.projects.medias

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.ui.details.documents.DocumentInfo
import com.solsaria.ui.details.documents.mimeTypeOf
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider
import toothpick.Scope
import app.debug.ScreenFactory.IntentScreens

class ProjectMediasViewModel @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val scope: Scope,
) : ViewModel() {
    data class MediasListScreenState(
        val data: List<DocumentInfo>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
    )

    private val disposables = CompositeDisposable()

    private val stateFlow = MutableStateFlow(MediasListScreenState())

    val mediasState: StateFlow<MediasListScreenState> = stateFlow.asStateFlow()

    init {
        detailsInteractor
            .getObservable()
            .observeOn(schedulers.io())
            .subscribe { mergeDetails(it) }
            .let { disposables.add(it) }
    }

    private fun mergeDetails(details: ProjectDetails) {
        // update retries the copy if another writer changed the state in the meantime; only data
        // is replaced, so isLoading and the error fields keep their current values.
        stateFlow.update { currentState ->
            currentState.copy(data = details.mediasList)
        }
    }

    override fun onCleared() {
        disposables.dispose()

        super.onCleared()
    }

    fun openDocument(doc: DocumentInfo) {
        // If the url is not a valid URL, the document is ignored and nothing is navigated.
        if (URLUtil.isValidUrl(doc.url)) {
            // The extension comes from displayName, or fileName when a type label gives none, not
            // url; for example, "plan.pdf" gives "pdf", which maps to "application/pdf".
            val mime = mimeTypeOf(doc.displayName, doc.fileName)
            // With a known MIME type, the file is opened by that type; otherwise the url is passed
            // to a plain view action.
            if (mime != null) {
                val uri = Uri.parse(doc.url)
                router.navigateTo(IntentScreens.openFileAction(uri, mime))
            } else {
                router.navigateTo(IntentScreens.viewUrlAction(doc.url))
            }
        }
    }
}
