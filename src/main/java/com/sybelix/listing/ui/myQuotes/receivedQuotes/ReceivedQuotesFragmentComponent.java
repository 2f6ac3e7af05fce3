/*
 * Type the fragment's Hilt component is cast to on attach; it declares no members.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes;

public interface ReceivedQuotesFragmentComponent {
}
