/*
 * Keeps the documents screen state as a StateFlow fed by project details updates, and opens a
 * chosen document through the router. The subscription made in init replaces data with each
 * emission's documentsList and is disposed in onCleared. openDocument navigates to a file-opening
 * screen when a MIME type is found, and to a plain URL view otherwise.
 */
package com.solsaria.features.projects.documents

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import schedulers.SchedulerProvider
import app.debug.ScreenFactory
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.ui.details.documents.DocumentInfo
import com.solsaria.ui.details.documents.mimeTypeOf
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProjectDocumentsViewModel @Inject constructor(
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val scope: Scope
) : ViewModel() {

    /**
     * A null data means no details have arrived yet; the fragment shows an empty list for both
     * null and empty data.
     */
    data class DocumentsListScreenState(
        val data: List<DocumentInfo>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
    )

    private val disposables = CompositeDisposable()
    private val mutableState = MutableStateFlow(DocumentsListScreenState())
    val state = mutableState.asStateFlow()

    init {
        /**
         * Emissions are delivered on the provider's scheduler. update() applies the change
         * atomically whichever thread runs it.
         */
        disposables.add(
            detailsInteractor
                .getObservable()
                .observeOn(schedulers.scheduler())
                .subscribe { updateDetails(it) })
    }

    private fun updateDetails(details: ProjectDetails) {
        // copy() keeps the loading and error fields and replaces only the list.
        mutableState.update { state ->
            state.copy(data = details.documentsList)
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun openDocument(doc: DocumentInfo) {
        // A document with an invalid URL is ignored: there is no navigation and no state change.
        if (!URLUtil.isValidUrl(doc.url)) return
        // The extension comes from displayName, or from fileName or the URL when a type label
        // gives none. Example: "plan.pdf" gives "pdf", which maps to "application/pdf".
        val mime = mimeTypeOf(doc.displayName, doc.fileName, doc.url)
        if(mime != null) {
            router.navigateTo(ScreenFactory.IntentScreens.openFileAction(Uri.parse(doc.url), mime))
        } else {
            router.navigateTo(ScreenFactory.IntentScreens.viewUrlAction(doc.url))
        }
    }
}
