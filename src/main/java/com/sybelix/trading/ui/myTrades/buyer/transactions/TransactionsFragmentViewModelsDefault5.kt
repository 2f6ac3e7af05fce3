/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when it
 * offers a non-null one, otherwise the fragment's own default factory.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@JvmSuppressWildcards
internal class TransactionsFragmentViewModelsDefault5(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
      val owner = this.ownerDelegate.value
      if (owner is HasDefaultViewModelProviderFactory) {
        val factory = owner.defaultViewModelProviderFactory
        if (factory != null) {
          return factory
        }
      }

      // This is reached when the owner does not implement HasDefaultViewModelProviderFactory or
      // its factory is null.
      return this.fragment.defaultViewModelProviderFactory
  }
}
