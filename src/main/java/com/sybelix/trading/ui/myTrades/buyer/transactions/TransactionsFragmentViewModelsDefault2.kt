/*
 * Calls the wrapped owner producer on every invoke and returns its result unchanged; nothing is
 * cached here.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import androidx.lifecycle.ViewModelStoreOwner

@JvmSuppressWildcards
internal class TransactionsFragmentViewModelsDefault2(
  private val
      ownerProducer:
      Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
