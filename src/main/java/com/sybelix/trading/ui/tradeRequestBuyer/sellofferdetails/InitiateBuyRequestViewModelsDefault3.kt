/*
 * Returns the ViewModelStore of the lazily held owner, so the owner is resolved when the store is
 * first requested.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InitiateBuyRequestViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
