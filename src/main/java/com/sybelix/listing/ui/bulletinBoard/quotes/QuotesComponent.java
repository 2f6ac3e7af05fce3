/*
 * Memberless interface that the quotes component is cast to.
 */
package com.sybelix.listing.ui.bulletinBoard.quotes;

public interface QuotesComponent {}
