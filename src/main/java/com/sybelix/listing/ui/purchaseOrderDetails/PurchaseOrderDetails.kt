/*
 * Wraps a purchase order id as a PurchaseOrderDetailsHolder request event.
 */
package com.sybelix.listing.ui.purchaseOrderDetails

data class PurchaseOrderDetails(val id: String) : PurchaseOrderDetailsHolder()
