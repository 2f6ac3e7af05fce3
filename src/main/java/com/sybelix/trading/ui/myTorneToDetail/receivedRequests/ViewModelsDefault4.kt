/*
 * Chooses creation extras for building a view model. It uses the supplied producer's extras when a
 * producer is given. Otherwise it uses the owner's default extras if the owner has a default
 * factory, and falls back to CreationExtras.Empty.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer's result is used as is, and the owner is not consulted.
        return extrasProducer?.invoke()
            ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty)
    }
}
