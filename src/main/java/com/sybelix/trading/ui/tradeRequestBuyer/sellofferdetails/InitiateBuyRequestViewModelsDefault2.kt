/*
 * Passes each call on to the supplied owner producer and returns the store owner it yields.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import androidx.lifecycle.ViewModelStoreOwner

class InitiateBuyRequestViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
