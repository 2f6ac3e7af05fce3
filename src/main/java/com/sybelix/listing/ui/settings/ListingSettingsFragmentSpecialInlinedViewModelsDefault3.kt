/*
 * Yields the ViewModelStore of an owner held in a Lazy, so the owner is resolved on the first
 * call, not at construction.
 */
package com.sybelix.listing.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ListingSettingsFragmentSpecialInlinedViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
