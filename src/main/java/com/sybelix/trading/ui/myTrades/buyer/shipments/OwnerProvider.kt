/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier, and invoke throws when the
 * produced value is null or not an owner.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
