/*
 * Forwards each call to the wrapped producer and returns whichever ViewModelStoreOwner it yields.
 */
package com.sybelix.listing.ui.settings

import androidx.lifecycle.ViewModelStoreOwner

internal class ListingSettingsFragmentSpecialInlinedViewModelsDefault2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
