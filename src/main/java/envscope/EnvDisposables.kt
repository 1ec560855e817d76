package envscope

import com.solsaria.model.interactor.env.EnvScopeInteractor
import io.reactivex.disposables.Disposable
import toothpick.Toothpick

/**
 * Hands the subscription to the environment scope, which disposes it when that scope closes.
 */
fun Disposable.addToDisposables(): Disposable = also {
    Toothpick.openScope("ENV_SCOPE").getInstance(EnvScopeInteractor::class.java).addDisposable(it)
}
