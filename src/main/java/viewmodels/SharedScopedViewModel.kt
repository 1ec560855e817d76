package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A view model built from the Toothpick scope [scopeName] and kept in [sharedOwner]'s store, so
 * that several fragments (e.g. the steps of one wizard, with their parent as owner) share it.
 */
fun <T : ViewModel> ViewModelStoreOwner.sharedScopedViewModel(
    scopeName: Any, viewModelClass: Class<T>, sharedOwner: ViewModelStoreOwner
): T = ScopedViewModels.getSharedViewModel(this, scopeName, viewModelClass, sharedOwner)

@JvmName("sharedScopedViewModelOf")
fun <T : ViewModel> sharedScopedViewModel(
    owner: ViewModelStoreOwner, scopeName: Any, viewModelClass: Class<T>, sharedOwner: ViewModelStoreOwner
): T = ScopedViewModels.getSharedViewModel(owner, scopeName, viewModelClass, sharedOwner)
