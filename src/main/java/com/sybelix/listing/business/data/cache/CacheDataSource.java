/*
 * Empty abstract base for cache data sources. It declares no members, so subclasses inherit
 * nothing from it.
 */
package com.sybelix.listing.business.data.cache;

public abstract class CacheDataSource {
}
