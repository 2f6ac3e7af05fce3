/*
 * Supplier that forwards to the given owner producer, calling it again on every invoke.
 */
package com.sybelix.listing.ui.report

import androidx.lifecycle.ViewModelStoreOwner

internal class ListingReportsFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
