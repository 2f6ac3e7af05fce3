/*
 * A SalesOrderDetailsContent case that carries one string id.
 */
package com.sybelix.listing.ui.salesOrderDetails

data class RequestAcceptanceStatus(val id: String) : SalesOrderDetailsContent()
