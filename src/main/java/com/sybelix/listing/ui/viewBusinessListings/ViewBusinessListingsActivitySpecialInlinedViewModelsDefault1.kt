/*
 * Returns the activity's default ViewModelProvider.Factory, read at call time rather than when
 * this object is built.
 */
package com.sybelix.listing.ui.viewBusinessListings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewBusinessListingsActivitySpecialInlinedViewModelsDefault1(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
