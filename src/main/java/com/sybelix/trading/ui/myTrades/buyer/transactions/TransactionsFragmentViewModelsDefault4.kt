/*
 * Supplies CreationExtras for a view model lookup. The given producer's extras win when a producer
 * exists and returns non-null. Otherwise the owner's default extras are used, or
 * CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@JvmSuppressWildcards
internal class TransactionsFragmentViewModelsDefault4(
  private val extrasProducer: Function0<CreationExtras>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
      val extrasProducer = this.extrasProducer
      if (extrasProducer != null) {
        val extras = extrasProducer.invoke()
        if (extras != null) {
          return extras
        }
      }

      // The lazy owner is only resolved here, once the producer has supplied no usable extras.
      val owner = this.ownerDelegate.value
      val defaultExtras: CreationExtras
      if (owner is HasDefaultViewModelProviderFactory) {
          defaultExtras = owner.defaultViewModelCreationExtras
      } else {
          defaultExtras = CreationExtras.Empty
      }

      return defaultExtras
  }
}
