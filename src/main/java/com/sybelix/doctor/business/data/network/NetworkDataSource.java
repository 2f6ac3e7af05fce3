package com.sybelix.doctor.business.data.network;

/**
 * Marker interface with no members; the network-side source is typed against it.
 */
public interface NetworkDataSource {}
