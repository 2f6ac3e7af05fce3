/*
 * Empty marker interface; HiltRfqFragment casts its generated component to it.
 */
package com.sybelix.listing.ui.bulletinBoard.rfq;

public interface RfqFragmentEntryPoint {
}
