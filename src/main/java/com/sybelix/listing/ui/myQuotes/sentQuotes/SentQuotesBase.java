/*
 * Empty abstract base type for the sent-quotes screen; no members.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

public abstract class SentQuotesBase {
}
