package com.sybelix.common.business.domain.utils.dataStore;

/**
 * Marker interface with no members.
 */
public interface DataStoreTag {
}
