package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Chooses the CreationExtras for a ViewModel. Extras from extrasProducer are used when that
 * producer exists and returns non-null. Otherwise the owner's default extras are used if the owner
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty if it does not.
 */
class BidDetailsFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras == null) {
            val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
            return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        return extras
    }

}
