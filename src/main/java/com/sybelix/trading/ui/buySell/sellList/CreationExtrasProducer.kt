/*
 * Supplies CreationExtras for a ViewModel lookup by trying three sources in turn.
 */
package com.sybelix.trading.ui.buySell.sellList

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The lazy owner is resolved only when no producer was given, and an owner without default
    // extras yields CreationExtras.Empty.
    return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
  }
}
