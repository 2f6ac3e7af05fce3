/*
 * Supplies CreationExtras for view model creation by trying up to three sources in order, and the
 * result is never null.
 */
package com.sybelix.listing.ui.orders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsLambda4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The owner Lazy is forced only when extrasProducer is null, because a present producer
     * returns non-null extras that end the chain.
     */
    override fun invoke(): CreationExtras {
        // Explicit extras first, then the owner's defaults, else empty extras
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
