/*
 * Empty marker type that the cancelled orders fragment casts its component to.
 */
package com.sybelix.listing.ui.myOrders.cancelledOrders;

public interface CancelledOrdersComponent {
}
