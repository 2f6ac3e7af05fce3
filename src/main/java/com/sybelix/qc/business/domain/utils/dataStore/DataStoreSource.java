package com.sybelix.qc.business.domain.utils.dataStore;

/**
 * Marker type with no members for the data store sources.
 */
public interface DataStoreSource {
}
