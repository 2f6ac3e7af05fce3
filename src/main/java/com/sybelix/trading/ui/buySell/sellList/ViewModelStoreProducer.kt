/*
 * Returns the ViewModelStore of the lazily resolved owner, which is resolved on the first call.
 */
package com.sybelix.trading.ui.buySell.sellList

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
