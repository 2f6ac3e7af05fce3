/*
 * Empty abstract base type for listings actions; it declares no members.
 */
package com.sybelix.listing.ui.myListings;

public abstract class MyListingsAction {
}
