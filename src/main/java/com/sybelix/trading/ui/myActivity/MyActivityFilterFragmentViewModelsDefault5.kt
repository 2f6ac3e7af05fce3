/*
 * Picks the view-model factory. It uses the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, and the fragment's own default factory otherwise.
 */
package com.sybelix.trading.ui.myActivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class MyActivityFilterFragmentViewModelsDefault5(
  private val fragment: Fragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  /**
   * Reading ownerLazy.value here resolves the owner if nothing has done so yet.
   */
  override fun invoke(): ViewModelProvider.Factory = 
      (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
      fragment.defaultViewModelProviderFactory
}
