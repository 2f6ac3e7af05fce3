/*
 * Abstract class with no members, so it only names a type.
 */
package com.sybelix.listing.ui.salesOrderDetails;

public abstract class SalesOrderDetailsContent {
}
