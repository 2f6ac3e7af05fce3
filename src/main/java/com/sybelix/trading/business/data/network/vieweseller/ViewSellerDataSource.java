package com.sybelix.trading.business.data.network.vieweseller;

/**
 * Marker type with no members; the seller network source implements it.
 */
public interface ViewSellerDataSource {

}
