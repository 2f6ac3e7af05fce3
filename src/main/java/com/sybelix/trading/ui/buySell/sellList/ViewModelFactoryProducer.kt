/*
 * Picks the ViewModel factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.sybelix.trading.ui.buySell.sellList

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
  () -> ViewModelProvider.Factory {
  /**
   * Reading ownerDelegate.value forces the lazy owner to resolve.
   */
  override fun invoke(): ViewModelProvider.Factory =
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    ?: fragment.defaultViewModelProviderFactory
}
