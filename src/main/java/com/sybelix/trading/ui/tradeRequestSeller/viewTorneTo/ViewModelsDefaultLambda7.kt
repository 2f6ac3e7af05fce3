/*
 * Defers to the supplied owner producer on each call, so a fresh lookup happens every time.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefaultLambda7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
