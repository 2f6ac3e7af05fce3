/*
 * Calls the wrapped owner producer on every invocation and returns its ViewModelStoreOwner
 * directly, with no caching.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefaultLambda2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
