/*
 * A view model with no state, built through an injectable constructor with no arguments.
 */
package com.sybelix.listing.ui.viewBusinessListings

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ViewBusinessListingsViewModel @Inject constructor() : ViewModel() {
}
