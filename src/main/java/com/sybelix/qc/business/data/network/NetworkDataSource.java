package com.sybelix.qc.business.data.network;

/**
 * Marker type with no members, implemented by the plain user network source.
 */
public interface NetworkDataSource {
}
