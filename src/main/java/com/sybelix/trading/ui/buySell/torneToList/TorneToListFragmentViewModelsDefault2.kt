package com.sybelix.trading.ui.buySell.torneToList

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner through [ownerProducer].
 */
class TorneToListFragmentViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    /**
     * The producer runs on each call; callers wrap this in a lazy so it resolves once.
     */
    override operator fun invoke() = ownerProducer()
}
