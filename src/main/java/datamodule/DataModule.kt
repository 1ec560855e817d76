package datamodule

import toothpick.config.Module

/**
 * The data side's part of the ENV_SCOPE. Its caches, auth holders, repositories and APIs are bound
 * by the cache, auth, repository and API modules installed beside it, so no binding is left here.
 */
object DataModule {
    fun createModule(): Module = Module()
}
