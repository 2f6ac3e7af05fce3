/*
 * Calls the given owner producer afresh on each invocation, without caching its result.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
