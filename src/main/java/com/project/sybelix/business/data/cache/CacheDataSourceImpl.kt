/*
 * Implements CacheDataSource around an injected AgriDaoService and adds no members of its own.
 */
package com.project.sybelix.business.data.cache

import com.project.sybelix.datasource.cache.AgriDaoService

class CacheDataSourceImpl(
    private val agriDaoService: AgriDaoService

): CacheDataSource {

}
