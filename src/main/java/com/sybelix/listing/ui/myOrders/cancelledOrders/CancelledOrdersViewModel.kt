/*
 * Hilt-injected view model for the cancelled-orders screen; it declares no state or methods.
 */
package com.sybelix.listing.ui.myOrders.cancelledOrders

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CancelledOrdersViewModel @Inject constructor(): ViewModel() {
}
