package com.sybelix.qc.business.data.cache;

/**
 * Marker type with no members, used as the cache dependency of the demo repository.
 */
public interface CacheDataSource {
}
