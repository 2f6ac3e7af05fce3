/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity each time it is
 * invoked.
 */
package com.sybelix.listing.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ListingMainActivityViewModelsDefault7(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory

}
