package com.sybelix.listing.business.data.network.bulletinboard;

/**
 * This is a marker type for the bulletin board source and declares no methods.
 */
public interface BulletinBoardNetworkDataSource {
}
