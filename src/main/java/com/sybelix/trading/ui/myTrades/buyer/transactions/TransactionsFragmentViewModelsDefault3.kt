/*
 * Resolves the lazily held owner, which initializes it on first use, and returns that owner's
 * ViewModelStore.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@JvmSuppressWildcards
internal class TransactionsFragmentViewModelsDefault3(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
      val owner = ownerDelegate.value
      return owner.viewModelStore
  }
}
