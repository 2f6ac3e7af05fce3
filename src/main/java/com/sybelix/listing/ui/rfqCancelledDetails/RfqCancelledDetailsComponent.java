/*
 * Empty interface; the activity base casts its component to this type.
 */
package com.sybelix.listing.ui.rfqCancelledDetails;

public interface RfqCancelledDetailsComponent {
}
