/*
 * A Hilt-provided view model with no injected dependencies and no state of its own.
 */
package com.sybelix.listing.ui.createBusinessListing.chooseProductService

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseProductServiceViewModel @Inject constructor(
) : ViewModel() {}
