/*
 * Offers the quote and RFQ bulletin boards as flows that forward every value from the network data
 * source, passing the location, category, sort, search and result-count arguments through
 * unchanged.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.bulletinboard.BulletinBoardNetworkDataSource
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class BulletinBoardRepository(
    private val api: BulletinBoardNetworkDataSource,
) {
    /**
     * The data-source call sits inside the flow builder, so it runs only when the flow is
     * collected, and again on each new collection.
     */
    fun getQuotesBulletinBoard(token: String, latitude: Double?, longitude: Double?, cityId: String?, categoryId: String?, subCategoryId:String?, sortOrder:String?, searchText:String?, showTenResults:String) = flow { emitAll(api.getQuotesBulletinBoard(token, latitude, longitude, cityId, categoryId, subCategoryId, sortOrder, searchText, showTenResults)) }
    fun getRFQBulletinBoard(token: String, latitude: Double?, longitude: Double?, cityId: String?, categoryId: String?, subCategoryId:String?, sortOrder:String?, searchText:String?, showTenResults:String) = flow { emitAll(api.getRFQBulletinBoard(token, latitude, longitude, cityId, categoryId, subCategoryId, sortOrder, searchText, showTenResults)) }
}
