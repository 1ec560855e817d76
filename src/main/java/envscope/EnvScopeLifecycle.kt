package envscope

/** The environment's scope: actions to run when it closes (EnvScopeInteractor). */
interface EnvScopeLifecycle {
    fun addCleanupAction(f: () -> Unit)
}
