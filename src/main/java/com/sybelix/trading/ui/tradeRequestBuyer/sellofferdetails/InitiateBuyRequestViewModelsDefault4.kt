/*
 * Builds CreationExtras in a fixed order: the optional caller-supplied producer comes first, then
 * the owner's default extras, and CreationExtras.Empty is used last.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class InitiateBuyRequestViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // When no producer was given, the safe call leaves extras null, so the owner-based fallback
    // below is used.
    val extras = extrasProducer?.invoke()
    if (extras != null) return extras
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      // Owners that provide no default factory also provide no default extras, so an empty set is
      // returned.
      CreationExtras.Empty
    }
  }
}
