/*
 * A SalesOrdersState singleton that holds no data, for the sales orders screen.
 */
package com.sybelix.listing.ui.myOrders.salesOrders

object SalesOrdersInitialState : SalesOrdersState()
