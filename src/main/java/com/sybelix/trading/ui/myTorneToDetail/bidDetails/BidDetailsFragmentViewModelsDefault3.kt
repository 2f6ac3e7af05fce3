package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the ViewModelStore of the lazily resolved owner. The first call resolves the owner, and
 * later calls reuse that same instance.
 */
class BidDetailsFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
