package com.sybelix.trading.ui.myTrades.buyer.shipments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading the store resolves the lazy owner, so the owner must be ready by then.
 */
internal class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
