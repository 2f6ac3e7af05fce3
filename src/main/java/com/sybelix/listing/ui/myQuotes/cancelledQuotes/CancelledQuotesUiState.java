/*
 * Empty abstract class with no fields or methods; it only names a type.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

public abstract class CancelledQuotesUiState {
}
