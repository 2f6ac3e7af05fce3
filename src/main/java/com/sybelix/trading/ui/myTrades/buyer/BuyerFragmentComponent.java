/*
 * Declares nothing; HiltBuyerFragment casts its fragment component to this type.
 */
package com.sybelix.trading.ui.myTrades.buyer;

public interface BuyerFragmentComponent {

}
