/*
 * Presenter that reads the device log with logcat -d off the main thread and hands the text to the
 * view, for display or for sharing. Clearing runs logcat -c, waits for it to finish, then reloads
 * so the view shows what remains. All work runs in a main-dispatcher scope whose job is cancelled
 * in onDestroy.
 */
package com.solsaria.ui.debug.logs

import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.readText
import kotlin.io.use
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LogsDebugPresenter @Inject constructor(
    private val router: FlowRouter
) : MvpPresenter<LogsDebugView>() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLogs()
    }

    fun loadLogs() {
        scope.launch {
            val logs = withContext(Dispatchers.IO) { readLogcat() }
            viewState.showLogs(logs)
        }
    }

    fun clearLogcat() {
        scope.launch {
            withContext(Dispatchers.IO) {
                val process = Runtime.getRuntime().exec("logcat -c")
                process.waitFor()
                process.destroy()
            }
            loadLogs()
        }
    }

    fun shareLogs() {
        scope.launch {
            val logs = withContext(Dispatchers.IO) { readLogcat() }
            viewState.shareLogs(logs)
        }
    }

    private fun readLogcat(): String {
        // Any exception while starting or reading the process becomes the returned text, so the
        // view shows an error message instead of failing.
        return try {
            Runtime.getRuntime().exec("logcat -d").inputStream
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            "Error fetching logs: ${e.message}"
        }
    }

    fun goBack() {
        router.back()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
