/*
 * Four distinct loading-state instances with no members. The class overrides neither equals nor
 * hashCode, so callers tell the instances apart by identity.
 */
package com.sybelix.listing.ui.myListings;

public final class MyListingsLoadingState extends MyListingsUiState {

    public static final MyListingsLoadingState FIRST = new MyListingsLoadingState();
    public static final MyListingsLoadingState SECOND = new MyListingsLoadingState();
    public static final MyListingsLoadingState THIRD = new MyListingsLoadingState();
    public static final MyListingsLoadingState FOURTH = new MyListingsLoadingState();
}
