package rx

import com.solsaria.model.interactor.env.EnvScopeInteractor
import io.reactivex.disposables.Disposable
import toothpick.Toothpick

/** Subscriptions that live as long as the environment: they are kept by ENV_SCOPE's EnvScopeInteractor. */
object DisposableUtils {
    fun addDisposable(disposable: Disposable) {
        Toothpick.openScope("ENV_SCOPE").getInstance(EnvScopeInteractor::class.java).addDisposable(disposable)
    }
}
