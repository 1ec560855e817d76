package app.di

import android.content.Context
import app.errorlog.log
import app.errorlog.logWarning
import java.util.concurrent.atomic.AtomicBoolean
import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.MultipleRootException
import toothpick.locators.NoFactoryFoundException

/**
 * Utility class for safe Toothpick dependency injection with improved error handling.
 */
object ToothpickUtils {

    // Cached application context used as a Context injection fallback
    private var applicationContext: Context? = null

    /**
     * Safely opens a Toothpick scope with multiple fallback strategies.
     *
     * @param scopeName The primary scope name to try
     * @param fallbackScopeName Optional fallback scope name if primary fails
     * @param maxRetries Number of retry attempts for transient failures
     * @param retryDelayMs Delay between retry attempts in milliseconds
     * @return Opened scope
     * @throws Exception if all strategies fail
     */
    @JvmStatic
    @JvmOverloads
    fun openScopeWithRetry(
        scopeName: String,
        fallbackScopeName: String? = "APP_SCOPE",
        maxRetries: Int = 3,
        retryDelayMs: Long = 100L
    ): Scope {
        // Only MultipleRootException is stored here. It stays null when maxRetries is zero or
        // negative, which leads to the generic RuntimeException below.
        var lastException: Exception? = null
        
        // Only MultipleRootException is retried; any other exception ends the loop at once. The
        // delay grows linearly and blocks the calling thread: with the defaults, the attempts
        // sleep 0, 100 and 200 ms.
        repeat(maxRetries) { attempt ->
            try {
                if (attempt > 0) {
                    // Add delay between retries
                    Thread.sleep(attempt * retryDelayMs)
                }
                
                // Check if primary scope is open
                return if (Toothpick.isScopeOpen(scopeName)) {
                    // Toothpick.openScope returns the scope if it is open and creates it
                    // otherwise, so both branches give the same result.
                    Toothpick.openScope(scopeName)
                } else {
                    Toothpick.openScope(scopeName)
                }
                
            } catch (e: MultipleRootException) {
                lastException = e
                log(
                    "ToothpickUtils: MultipleRootException on attempt ${attempt + 1} for scope $scopeName: ${e.message}"
                )
                
                // If we're in a critical operation, try the current scope structure
                if (inCriticalOperation.get()) {
                    try {
                        log(
                            "ToothpickUtils: In critical operation, attempting scope open with current permissive config"
                        )
                        // Try opening scope directly with current config
                        return Toothpick.openScope(scopeName)
                    } catch (criticalException: Exception) {
                        log(
                            "ToothpickUtils: Critical operation scope open also failed: ${criticalException.message}"
                        )
                    }
                }
                
                // If this is the last primary attempt and fallback is available, try fallback
                if (attempt == maxRetries - 1 && fallbackScopeName != null && fallbackScopeName != scopeName) {
                    // The fallback is tried once, only after the last primary attempt, and never
                    // when it names the same scope as the primary.
                    try {
                        log(
                            "ToothpickUtils: Attempting fallback scope: $fallbackScopeName"
                        )
                        return Toothpick.openScope(fallbackScopeName)
                    } catch (fallbackException: Exception) {
                        log(
                            "ToothpickUtils: Fallback scope also failed: ${fallbackException.message}"
                        )
                    }
                }
                
            } catch (e: Exception) {
                log(
                    "ToothpickUtils: Unexpected error on attempt ${attempt + 1} for scope $scopeName: ${e.message}"
                )
                
                // For unexpected exceptions, don't retry
                throw e
            }
        }
        
        // If we get here, all attempts failed
        val finalException = lastException ?: RuntimeException("Failed to open scope $scopeName after $maxRetries attempts")
        
        // Rethrows the last MultipleRootException unwrapped, so callers can still catch it by
        // type.
        throw finalException
    }

    /**
     * Safely injects dependencies into a target object
     */
    @JvmStatic
    @JvmOverloads
    fun injectSafe(target: Any, scopeName: String, fallbackScopeName: String? = "APP_SCOPE") {
        // Only NoFactoryFoundException gets a fallback here. A MultipleRootException left over
        // from openScopeWithRetry goes to the generic catch and is rethrown.
        try {
            Toothpick.inject(target, openScopeWithRetry(scopeName, fallbackScopeName))

        } catch (e: NoFactoryFoundException) {
            log(
                "ToothpickUtils.injectSafe: NoFactoryFoundException for ${target.javaClass.simpleName} in scope $scopeName: ${e.message}"
            )
            
            // Try injection with fallback scope as last resort
            if (fallbackScopeName != null && fallbackScopeName != scopeName) {
                try {
                    log(
                        "ToothpickUtils.injectSafe: Attempting injection with fallback scope $fallbackScopeName"
                    )
                    // One attempt with no further fallback, so this call cannot loop back to the
                    // primary scope.
                    Toothpick.inject(target, openScopeWithRetry(fallbackScopeName, null, 1))
                    log("ToothpickUtils.injectSafe: Fallback injection successful")
                    return
                } catch (fallbackException: Exception) {
                    // The original NoFactoryFoundException is rethrown, so the caller does not
                    // proceed with a target whose fields were never injected.
                    log(
                        "ToothpickUtils.injectSafe: Fallback injection also failed: ${fallbackException.message}"
                    )
                    // Re-throw original exception
                    log(
                        "ToothpickUtils.injectSafe: Injection failed for ${target.javaClass.simpleName}"
                    )
                    throw e
                }
            } else {
                log("ToothpickUtils.injectSafe: No fallback scope available for ${target.javaClass.simpleName}")
                throw e
            }
        } catch (e: Exception) {
            logWarning("ToothpickUtils.injectSafe: Unexpected error during injection: ${e.message}", e)
            throw e
        }
    }

    /**
     * Safely gets an instance from Toothpick
     */
    @JvmStatic
    @JvmOverloads
    fun <T> safeGetInstance(
        scopeName: String, 
        instanceClass: Class<T>,
        fallbackScopeName: String? = "APP_SCOPE"
    ): T {
        // Special handling for Context injection
        if (instanceClass == Context::class.java) {
            // For Context, a failed lookup first falls back to the cached application context,
            // then to one attempt on APP_SCOPE. It throws only if both fail.
            try {
                return openScopeWithRetry(scopeName, fallbackScopeName).getInstance(instanceClass)
            } catch (e: NoFactoryFoundException) {
                log(
                    "ToothpickUtils.safeGetInstance: Context NoFactoryFoundException, using application context fallback: ${e.message}"
                )
                // Return cached application context or try to get from available scopes
                return applicationContext as T? ?: run {
                    try {
                        // Try APP_SCOPE as final fallback for Context
                        openScopeWithRetry("APP_SCOPE", null, 1).getInstance(instanceClass)
                    } catch (finalException: Exception) {
                        log(
                            "ToothpickUtils.safeGetInstance: Even APP_SCOPE failed for Context, this is critical: ${finalException.message}"
                        )
                        // The APP_SCOPE failure is kept as the cause so it stays visible in the
                        // stack trace.
                        throw RuntimeException(
                            "Critical: Cannot obtain Context from any scope and no cached application context available. " +
                            "Make sure setApplicationContext() is called during app initialization.",
                            finalException
                        )
                    }
                }
            } catch (e: Exception) {
                log(
                    "ToothpickUtils.safeGetInstance: Context injection failed, using application context fallback: ${e.message}"
                )
                // Unchecked cast. This is null until setApplicationContext has run, and then
                // APP_SCOPE is the last source.
                return applicationContext as T? ?: run {
                    try {
                        // Try APP_SCOPE as final fallback for Context
                        openScopeWithRetry("APP_SCOPE", null, 1).getInstance(instanceClass)
                    } catch (finalException: Exception) {
                        log(
                            "ToothpickUtils.safeGetInstance: Even APP_SCOPE failed for Context: ${finalException.message}"
                        )
                        throw RuntimeException(
                            "Critical: Cannot obtain Context from any scope",
                            finalException
                        )
                    }
                }
            }
        } else {
            // Standard handling for non-Context classes
            try {
                return openScopeWithRetry(scopeName, fallbackScopeName).getInstance(instanceClass)
            } catch (e: NoFactoryFoundException) {
                log(
                    "ToothpickUtils.safeGetInstance: NoFactoryFoundException for ${instanceClass.simpleName} in scope $scopeName: ${e.message}"
                )
                
                // Try fallback scope if primary fails
                if (fallbackScopeName != null && fallbackScopeName != scopeName) {
                    // If the fallback fails, callers get the primary scope's
                    // NoFactoryFoundException rather than the fallback's error.
                    return try {
                        log(
                            "ToothpickUtils.safeGetInstance: Attempting fallback scope $fallbackScopeName for ${instanceClass.simpleName}"
                        )
                        val instance = openScopeWithRetry(fallbackScopeName, null, 1).getInstance(instanceClass)
                        log(
                            "ToothpickUtils.safeGetInstance: Fallback successful for ${instanceClass.simpleName}"
                        )
                        instance
                    } catch (fallbackException: Exception) {
                        log(
                            "ToothpickUtils.safeGetInstance: Fallback also failed for ${instanceClass.simpleName}: ${fallbackException.message}"
                        )
                        throw e // Re-throw original exception
                    }
                } else {
                    log(
                        "ToothpickUtils.safeGetInstance: No fallback scope available for ${instanceClass.simpleName}"
                    )
                    throw e
                }
            } catch (e: Exception) {
                // Exceptions thrown inside the NoFactoryFoundException handler above do not reach
                // this catch. Only other failures from the primary lookup land here.
                log(
                    "ToothpickUtils.safeGetInstance: Unexpected error getting ${instanceClass.simpleName}: ${e.message}"
                )
                throw e
            }
        }
    }

    /**
     * Sets the application context for use as a Context injection fallback.
     * This should be called early during app initialization.
     *
     * @param context The application context to cache
     */
    @JvmStatic
    fun setApplicationContext(context: Context) {
        // Keeps context.applicationContext rather than the context passed in, so passing an
        // Activity does not hold it here beyond its lifetime.
        applicationContext = context.applicationContext
    }

    // Flag to track critical operations where permissive scope opening is attempted
    private val inCriticalOperation = AtomicBoolean(false)
}
