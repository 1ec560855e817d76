/*
 * Holds resources tied to one environment: a coroutine scope on the main thread, a set of Rx
 * disposables and a list of cleanup callbacks registered through EnvScopeLifecycle. Callers add
 * work by launching in scope, through addDisposable or through addCleanupAction.
 */
package com.solsaria.model.interactor.env

import envscope.EnvScopeLifecycle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.errorlog.logWarning

class EnvScopeInteractor @Inject constructor() : EnvScopeLifecycle {

  private var disposables = CompositeDisposable()
  private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
    logWarning("CoroutineExceptionHandler got $throwable")
  }

  /**
   * SupervisorJob keeps one failed child from cancelling its siblings, the handler logs uncaught
   * failures as warnings, and Main.immediate runs work at once when already on the main thread.
   */
  val scope: CloseableCoroutineScope = CloseableCoroutineScope(
    SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler
  )

  private val cleanupActions = mutableListOf<() -> Unit>()

  override fun addCleanupAction(f: () -> Unit) {
    cleanupActions += f
  }

  fun addDisposable(disposable: Disposable) {
    disposables.add(disposable)
  }
}
