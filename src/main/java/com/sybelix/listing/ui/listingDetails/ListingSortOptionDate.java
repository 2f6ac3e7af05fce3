package com.sybelix.listing.ui.listingDetails;

/**
 * Sort option with two distinct shared instances; INSTANCE and INSTANCE_ALT are separate objects
 * and never equal by reference.
 */
public final class ListingSortOptionDate extends ListingSortOption {
    public static final ListingSortOptionDate INSTANCE_ALT = new ListingSortOptionDate();
    public static final ListingSortOptionDate INSTANCE = new ListingSortOptionDate();
}
