/*
 * Type the sent-quotes fragment's component is cast to; no members.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

public interface SentQuotesFragmentComponent {
}
