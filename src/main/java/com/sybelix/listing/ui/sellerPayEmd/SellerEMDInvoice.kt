/*
 * Asks the view model to generate an EMD invoice from these values.
 */
package com.sybelix.listing.ui.sellerPayEmd

data class SellerEMDInvoice(
   val emdPercentage: Float,
   val listingExecutionId: String,
    val totalAmount: Double,
) : SellerEmdContent()
