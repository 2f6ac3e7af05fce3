/*
 * Abstract type with no members; only subclasses can be instantiated.
 */
package com.sybelix.listing.ui.createQuote;

public abstract class QuoteState {}
