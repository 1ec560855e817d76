/*
 * Resolves view models through ViewModelProvider, using a factory that asks a named Toothpick
 * scope for the class. ViewModelProvider first looks in the store it is given, so the factory runs
 * only when that store holds no instance of the class; later calls with the same store return the
 * cached one. Every function here ends in getWithOwner, and the variants differ only in which
 * store they pass. The scope named by scopeName must be able to provide the requested class,
 * because the factory's only source is that scope's getInstance.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import toothpick.Toothpick

/**
 * View models that Toothpick builds in a named scope and a ViewModelStoreOwner keeps: the screen
 * itself, or a parent fragment when several screens share one view model.
 */
object ScopedViewModels {

    /**
     * Only providerStore decides where the instance is cached; owner itself is not otherwise used.
     * Example: two child fragments that both pass their parent as providerStore receive the same
     * instance.
     */
    fun <T : ViewModel> getWithOwner(
        owner: ViewModelStoreOwner,
        scopeName: Any,
        viewModelClass: Class<T>,
        providerStore: ViewModelStoreOwner = owner,
    ): T = ViewModelProvider(providerStore, factory(scopeName))[viewModelClass]

    /**
     * get and the aliases below pass no store, so the view model is cached in owner's own store
     * and dies with it.
     */
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
        getWithOwner(owner, scopeName, viewModelClass)
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
        get(owner, scopeName, viewModelClass)
    fun <T : ViewModel> of(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
        get(owner, scopeName, viewModelClass)
    fun <T : ViewModel> obtain(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
        get(owner, scopeName, viewModelClass)
    fun <T : ViewModel> create(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
        get(owner, scopeName, viewModelClass)
    fun <T : ViewModel> provideViewModel(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
        get(owner, scopeName, viewModelClass)
    fun <T : ViewModel> scopedViewModel(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
        get(owner, scopeName, viewModelClass)
    fun <T : ViewModel> provide(owner: ViewModelStoreOwner, scoped: Any, viewModelClass: Class<T>): T =
        get(owner, scoped, viewModelClass)

    /**
     * These three pass an explicit store, usually a parent, so screens under that parent share one
     * instance.
     */
    fun <T : ViewModel> getSharedViewModel(
        owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>, sharedOwner: ViewModelStoreOwner,
    ): T = getWithOwner(owner, scopeName, viewModelClass, sharedOwner)
    fun <T : ViewModel> getParentViewModel(
        owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>, parent: ViewModelStoreOwner,
    ): T = getWithOwner(owner, scopeName, viewModelClass, parent)
    fun <T : ViewModel> provideWithParent(
        owner: ViewModelStoreOwner, scoped: Any, viewModelClass: Class<T>, parentFragment: ViewModelStoreOwner,
    ): T = getWithOwner(owner, scoped, viewModelClass, parentFragment)

    /**
     * A new factory is made per call but is used only on a store miss. Whether two misses in
     * different stores return the same object depends on how the scope binds the class.
     */
    private fun factory(scopeName: Any) = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            Toothpick.openScope(scopeName).getInstance(modelClass)
    }
}

fun <T : ViewModel> ViewModelStoreOwner.scopedViewModel(scopeName: Any, viewModelClass: Class<T>): T =
    ScopedViewModels.get(this, scopeName, viewModelClass)

/**
 * Without the JvmName, this function and the extension above would compile to the same static JVM
 * signature and clash.
 */
@JvmName("scopedViewModelOf")
fun <T : ViewModel> scopedViewModel(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
    ScopedViewModels.get(owner, scopeName, viewModelClass)

fun <T : ViewModel> ViewModelStoreOwner.getScopedViewModel(scopeName: Any, viewModelClass: Class<T>): T =
    ScopedViewModels.get(this, scopeName, viewModelClass)

@JvmName("getScopedViewModelOf")
fun <T : ViewModel> getScopedViewModel(owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>): T =
    ScopedViewModels.get(owner, scopeName, viewModelClass)

fun <T : ViewModel> ViewModelStoreOwner.viewModelForScope(scopeName: Any, viewModelClass: Class<T>): T =
    ScopedViewModels.get(this, scopeName, viewModelClass)

fun <T : ViewModel> ViewModelStoreOwner.provideViewModel(scopeName: Any, viewModelClass: Class<T>): T =
    ScopedViewModels.get(this, scopeName, viewModelClass)

fun <T : ViewModel> ViewModelStoreOwner.scopedViewModelProvider(scopeName: Any, viewModelClass: Class<T>): T =
    ScopedViewModels.get(this, scopeName, viewModelClass)

/** A view model kept by [sharedOwner] (e.g. the parent fragment), so the screens under it share it. */
fun <T : ViewModel> ViewModelStoreOwner.sharedScopedViewModel(
    scopeName: Any, viewModelClass: Class<T>, sharedOwner: ViewModelStoreOwner?,
): T = ScopedViewModels.getWithOwner(this, scopeName, viewModelClass, sharedOwner ?: this)

/**
 * A null sharedOwner falls back to owner, so it behaves like a plain scoped lookup.
 */
@JvmName("sharedScopedViewModelOf")
fun <T : ViewModel> sharedScopedViewModel(
    owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>, sharedOwner: ViewModelStoreOwner?,
): T = owner.sharedScopedViewModel(scopeName, viewModelClass, sharedOwner)
