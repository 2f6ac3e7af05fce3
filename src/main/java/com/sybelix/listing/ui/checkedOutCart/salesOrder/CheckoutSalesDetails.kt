/*
 * Event requesting checkout sales details for one order by ID.
 */
package com.sybelix.listing.ui.checkedOutCart.salesOrder

data class CheckoutSalesDetails(val orderId: String) : SalesOrderModule()
