package com.sybelix.listing.datasource.network;

/**
 * Marker interface with no members.
 */
public interface NetworkCallback {
}
