/*
 * Supplies creation extras from the given producer when one exists. Otherwise it forces the lazy
 * owner and returns that owner's default extras if it has a default factory, and empty extras if
 * not.
 */
package com.sybelix.listing.ui.report

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ListingReportsFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
