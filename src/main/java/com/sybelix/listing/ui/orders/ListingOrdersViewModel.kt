/*
 * Declares a view model with no state or members of its own beyond what ViewModel provides.
 */
package com.sybelix.listing.ui.orders

import androidx.lifecycle.ViewModel

class ListingOrdersViewModel : ViewModel()
