/*
 * Supplier of the view model store of a lazily resolved owner; the first invoke forces the lazy
 * value.
 */
package com.sybelix.listing.ui.report

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ListingReportsFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
