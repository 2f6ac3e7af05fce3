/*
 * Event carrying the order id whose checkout details the view model loads.
 */
package com.sybelix.listing.ui.checkedOutCart.purchaseOrder

data class CheckoutPurchaseDetails(
    val orderId: String
) : PurchaseOrderModule()
