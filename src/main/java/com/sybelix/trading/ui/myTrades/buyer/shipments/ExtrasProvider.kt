/*
 * Supplies CreationExtras for a view model lookup. An explicit producer takes precedence.
 * Otherwise it uses the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and falls back to CreationExtras.Empty. The lazy owner is
 * resolved only when no producer is given.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
