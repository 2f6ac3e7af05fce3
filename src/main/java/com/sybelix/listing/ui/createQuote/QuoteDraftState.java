/*
 * QuoteState subtype that exposes one shared INSTANCE and adds no other members.
 */
package com.sybelix.listing.ui.createQuote;

public final class QuoteDraftState extends QuoteState {
    public static final QuoteDraftState INSTANCE = new QuoteDraftState();
}
