/*
 * Returns the activity's ViewModelStore, read from the activity at the moment of invocation.
 */
package com.sybelix.listing.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ListingMainActivityViewModelsDefault2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore

}
