/*
 * Refreshes the B2B access token ahead of expiry while the app process is in the foreground.
 * initialize registers the service as an observer of the process lifecycle. onStart then starts a
 * loop on the IO dispatcher that checks the token immediately and then every five minutes, and
 * onStop cancels that loop. After a successful refresh, onTokenRefreshed runs on the Main
 * dispatcher. destroy unregisters the observer, stops the loop and drops the callback.
 */
package com.solsaria.model.interactor.auth

import logging.Logger
import tokens.TokenExpiry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.solsaria.model.interactor.env.EnvScopeInteractor
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Every launch here uses the injected scope, so a coroutine lives until it is cancelled or that
 * scope ends.
 */
class TokenMonitorService @Inject constructor(
  private val authInteractor: AuthInteractor,
  private val b2bAuthInteractor: B2BAuthInteractor,
  private val envScopeInteractor: EnvScopeInteractor //inject the coroutine scope
) : DefaultLifecycleObserver, CoroutineScope by envScopeInteractor.scope {

  /**
   * Holds the running loop; startMonitoring replaces it and stopMonitoring resets it to null.
   */
  private var monitoringJob: Job? = null

  // callback to notify when tokens are refreshed
  var onTokenRefreshed: (() -> Unit)? = null

  /**
   * The loop reads this flag on each pass, so it exits once onStop clears it, even if cancellation
   * lags.
   */
  private val isAppInForeground = AtomicBoolean(false)
  private val isInitialized = AtomicBoolean(false)

  // 5 minutes
  private val checkIntervalMs = 300_000L


  /**
   * Refreshes the B2B access token if it needs refreshing.
   * Checks the stored B2B access token expiration time directly.
   */
  private suspend fun checkAndRefreshTokenIfNeeded() {
    // First check if user is logged in at all (quick local check)
    if (!authInteractor.isUserLoggedIn()) {
      return
    }

    // Now check if B2B is logged in and has a token to monitor
    if (!b2bAuthInteractor.isLoggedIn()) {
      Logger.of(this).debug("TokenMonitorService: B2B not logged in, no token to monitor")
      return
    }

    // Check the B2B access token expiration directly
    val accessToken = b2bAuthInteractor.getAccessToken()
    // A null token is treated like a valid one, so nothing is refreshed.
    if (accessToken == null || !TokenExpiry.needsRefresh(accessToken)) {
      Logger.of(this).debug("TokenMonitorService: B2B access token is still valid")
      return
    }

    Logger.of(this).info("TokenMonitorService: B2B access token needs refresh, refreshing proactively")

    try {
      b2bAuthInteractor.refreshToken()
      Logger.of(this).info("TokenMonitorService: B2B token refreshed successfully")

      // Launch callback on main dispatcher for thread safety
      launch(Dispatchers.Main) {
        try {
          onTokenRefreshed?.invoke()
        } catch (e: Exception) {
          Logger.of(this).errorWithCause(e, "TokenMonitorService: Error in B2B token refresh callback")
        }
      }

    } catch (e: Exception) {
        Logger.of(this).error("TokenMonitorService: B2B token refresh failed: ${e.message}")
    }
  }

  private fun startMonitoring() {
    // Cancelling first stops a repeated onStart from running two loops at once.
    stopMonitoring()

    monitoringJob = launch(Dispatchers.IO) {
      Logger.of(this).info("TokenMonitorService: Monitoring started")

      while (isActive && isAppInForeground.get()) {
        try {
          checkAndRefreshTokenIfNeeded()
        } catch (e: CancellationException) {
          Logger.of(this).info("TokenMonitorService: Monitoring cancelled")
          break
        } catch (e: Exception) {
          Logger.of(this).errorWithCause(e, "TokenMonitorService: Error during token check")
        }
        // The delay sits outside the try, so cancellation during the wait ends the coroutine
        // directly.
        delay(checkIntervalMs)
      }
      Logger.of(this).info("TokenMonitorService: Monitoring stopped")
    }
  }

  private fun stopMonitoring() {
    monitoringJob?.cancel()
    monitoringJob = null
  }

  fun destroy() {
    // compareAndSet lets only one caller tear down, and makes destroy do nothing when the service
    // is not initialized.
    if (isInitialized.compareAndSet(true, false)) {
      ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
      stopMonitoring()
      onTokenRefreshed = null
      Logger.of(this).info("TokenMonitorService destroyed")
    }
  }

  fun initialize() {
    if (isInitialized.compareAndSet(false, true)) {
      // An observer added while the process is already started is brought up to the current state,
      // so onStart fires at once.
      ProcessLifecycleOwner.get().lifecycle.addObserver(this)
      Logger.of(this).info("TokenMonitorService initialized")
    } else {
      Logger.of(this).error("TokenMonitorService: Already initialized, skipping")
    }
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)

  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    // The flag is set before the loop starts so that its first condition check passes.
    isAppInForeground.set(true)
    startMonitoring()
    Logger.of(this).info("TokenMonitorService: App entered foreground, starting token monitoring")
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
    isAppInForeground.set(false)
    stopMonitoring()
    Logger.of(this).info("TokenMonitorService: App went to background, stopping token monitoring")
  }
}
