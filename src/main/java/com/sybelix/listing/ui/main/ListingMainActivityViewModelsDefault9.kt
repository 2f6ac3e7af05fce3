/*
 * Yields CreationExtras from the given producer, falling back to the activity's default extras
 * only when no producer was supplied.
 */
package com.sybelix.listing.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ListingMainActivityViewModelsDefault9(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
