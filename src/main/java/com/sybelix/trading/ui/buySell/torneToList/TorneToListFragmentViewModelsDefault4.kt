package com.sybelix.trading.ui.buySell.torneToList

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the creation extras from [extrasProducer], falling back to the owner's defaults
 * and finally to empty extras.
 */
class TorneToListFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * The first non-null source wins: an explicit producer, then the owner's defaults, then empty
     * extras.
     */
    override operator fun invoke(): CreationExtras {
        // An owner without default factory support still yields extras, so this never returns
        // null.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
