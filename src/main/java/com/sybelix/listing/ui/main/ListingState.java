/*
 * Declares an empty abstract base class with no members at all.
 */
package com.sybelix.listing.ui.main;

public abstract class ListingState {
}
