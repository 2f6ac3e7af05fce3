/*
 * Chooses the CreationExtras for an activity view model. It uses the optional producer's extras
 * when they are non-null, and otherwise the activity's default extras.
 */
package com.sybelix.listing.ui.viewBusinessListings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewBusinessListingsActivitySpecialInlinedViewModelsDefault3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }
}
