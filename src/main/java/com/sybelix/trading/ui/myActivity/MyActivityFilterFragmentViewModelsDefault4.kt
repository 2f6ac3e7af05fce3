/*
 * Chooses CreationExtras in priority order: the explicit producer's result first, then the owner's
 * default extras if the owner has a default factory, and CreationExtras.Empty when neither
 * applies.
 */
package com.sybelix.trading.ui.myActivity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class MyActivityFilterFragmentViewModelsDefault4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * ownerLazy is only read when extrasProducer is null.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() 
      ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
}
