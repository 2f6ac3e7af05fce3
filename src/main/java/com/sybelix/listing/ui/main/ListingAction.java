/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.sybelix.listing.ui.main;

public abstract class ListingAction {
}
