/*
 * Empty interface; the activity base casts its component to this type.
 */
package com.sybelix.listing.ui.sellerPayEmd;

public interface SellerEmdComponent {
}
