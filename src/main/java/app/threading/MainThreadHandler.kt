package app.threading

import android.os.Handler
import android.os.Looper

/** The main thread's handler, for posting (delayed) work to the UI thread. */
class MainThreadHandler private constructor() {
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        val instance: MainThreadHandler by lazy { MainThreadHandler() }
    }
}
