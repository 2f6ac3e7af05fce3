/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner. The cast throws
 * ClassCastException if the produced object is not one.
 */
package com.sybelix.trading.ui.myActivity

import androidx.lifecycle.ViewModelStoreOwner

internal class MyActivityFilterFragmentViewModelsDefault2(
  private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
