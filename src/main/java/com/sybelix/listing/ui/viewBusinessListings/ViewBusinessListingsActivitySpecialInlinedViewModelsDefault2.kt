/*
 * Returns the activity's ViewModelStore on each call, so the view models are kept in that
 * activity's store.
 */
package com.sybelix.listing.ui.viewBusinessListings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewBusinessListingsActivitySpecialInlinedViewModelsDefault2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
