/*
 * Resolves the ViewModel factory by asking the lazily held owner for its default factory and
 * falling back to the fragment's default factory when the owner has none.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class InitiateBuyRequestViewModelsDefault5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // The owner is read here instead of at construction, so the owner producer runs only when a
    // factory is first needed.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelProviderFactory
    } else {
      thisViewModels.defaultViewModelProviderFactory
    }
  }
}
