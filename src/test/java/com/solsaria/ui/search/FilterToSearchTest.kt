/*
 * Checks two links between the filter screen and the search. The results-count state machine gets
 * its count requests as SingleSubjects kept by bedroom count, so the test answers them out of
 * order and reads the view's log. ChangeFilterPlugin is checked to pass a saved filter from
 * FilterChangeController to its listener together with the search id.
 */
package com.solsaria.ui.search

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.ui.search.filter.flow.FilterResultsCountStateMachine
import com.solsaria.ui.search.plugins.ChangeFilterPlugin
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/** Filter -> search: the count follows the filter being edited, and a saved filter reaches its search. */
class FilterToSearchTest {

    @Test
    fun countFollowsOnlyTheLatestFilterAndAFailedCountIsHidden() {
        val shown = mutableListOf<String>()
        val answers = mutableMapOf<Int?, SingleSubject<Int>>()
        // The count factory keys each request by the filter's bedrooms, which is null for the
        // starting Filter().
        val machine = FilterResultsCountStateMachine(
            Filter(), { null }, { f -> SingleSubject.create<Int>().also { answers[f.bedrooms] = it } },
            object : FilterResultsCountStateMachine.ResultsCountView {
                override fun showResultsCount(show: Boolean, count: Int?) { shown += if (show) "count:$count" else "no count" }
                override fun showProgress() { shown += "progress" }
                override fun showError(show: Boolean, error: Throwable?) { shown += "error:${error?.message}" }
            },
        )
        // start requests the count for the starting filter and the change requests one for two
        // bedrooms, each logging a progress.
        machine.start()
        machine.onFilterChanged(Filter(bedrooms = 2))
        answers.getValue(null).onSuccess(500)
        answers.getValue(2).onSuccess(40)
        // The late 500 for the replaced filter is dropped, so only 40 is shown.
        assertEquals(listOf("progress", "progress", "count:40"), shown)

        machine.onFilterChanged(Filter(bedrooms = 3))
        answers.getValue(3).onError(IOException("offline"))
        // A failed count first hides the count, then reports the error.
        assertEquals(listOf("progress", "no count", "error:offline"), shown.drop(3))
    }

    @Test
    fun savedFilterReachesTheSearchItWasEditedFor() {
        val controller = FilterChangeController()
        val received = mutableListOf<Pair<Long, Filter>>()
        // A fresh CompositeDisposable holds the subscription; the listener receives the search id
        // and the filter as a pair.
        ChangeFilterPlugin(controller).observeFilterChanges(CompositeDisposable()) { id, filter -> received += id to filter }

        controller.emitChange(3L, Filter(bedrooms = 2))
        assertEquals(listOf(3L to Filter(bedrooms = 2)), received)
    }
}
