/*
 * Type the activity's component is cast to in inject; no members.
 */
package com.sybelix.listing.ui.myRFQ;

public interface MyRFQActivityComponent {
}
