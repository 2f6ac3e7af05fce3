/*
 * Picks the CreationExtras for creating a view model. Extras from the caller's producer come
 * first, then the owner's default extras, and finally an empty set.
 */
package com.sybelix.listing.ui.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ListingSettingsFragmentSpecialInlinedViewModelsDefault4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls through to the owner's extras.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
