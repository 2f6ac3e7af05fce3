/*
 * Declares a cache data source type that has no members.
 */
package com.project.sybelix.business.data.cache

interface CacheDataSource {

}
