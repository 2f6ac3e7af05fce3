/*
 * Marker interface with no members, implemented by the local trading cache.
 */
package com.sybelix.trading.business.data.cache;

public interface DataCache
{
}
