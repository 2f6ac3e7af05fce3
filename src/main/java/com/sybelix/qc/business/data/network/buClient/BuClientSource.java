package com.sybelix.qc.business.data.network.buClient;

/**
 * Marker type with no members for the client lookup source.
 */
public interface BuClientSource {
}
