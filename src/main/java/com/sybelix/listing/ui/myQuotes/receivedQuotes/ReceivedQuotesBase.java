/*
 * Empty abstract base type for the received-quotes screen; it declares no members.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes;

public abstract class ReceivedQuotesBase {
}
