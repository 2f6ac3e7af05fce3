package com.sybelix.trading.ui.buySell.torneToList

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view model store of the lazily resolved owner.
 */
class TorneToListFragmentViewModelsDefault3(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * Reading the lazy owner here defers resolving it until the store is first needed.
     */
    override operator fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
