/*
 * Asks the view model to fetch seller EMD details for an id.
 */
package com.sybelix.listing.ui.sellerPayEmd

data class SellerEMDDetails(
    val id: String
) : SellerEmdContent()
