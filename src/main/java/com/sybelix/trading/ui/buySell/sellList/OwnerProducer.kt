/*
 * Wraps an owner-producing lambda so that each call delegates to it.
 */
package com.sybelix.trading.ui.buySell.sellList

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
