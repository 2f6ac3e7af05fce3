package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped owner producer again on each invoke and returns its result, with no caching of
 * its own.
 */
class BidDetailsFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
