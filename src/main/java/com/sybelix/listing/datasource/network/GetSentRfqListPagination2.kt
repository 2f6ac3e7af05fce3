/*
 * Builds a paging source for sent RFQs from query arguments fixed when the object is constructed.
 * Because it is a () -> PagingSource, it can serve as a Pager's source factory. Pager calls invoke
 * again each time a source is invalidated, so every new source reuses the same token, filters and
 * sort.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.NetworkRfqData
import com.sybelix.listing.datasource.network.paging.SentRfqListPagingSource

class GetSentRfqListPagination2: Function0<PagingSource<Int, NetworkRfqData>> {
    private val owner: ListingRetrofitServiceImpl
    private val token: String
    private val businessId: String
    private val searchValue: String
    private val lowestPrice: Double?
    private val highestPrice: Double?
    private val catalogId:String
    private val filterByStatus: String
    private val sortBy:String
    constructor(
        owner: ListingRetrofitServiceImpl,
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ) {
        this.owner = owner;
        this.token = token;
        this.businessId = businessId;
        this.searchValue = searchValue;
        this.lowestPrice = lowestPrice;
        this.highestPrice = highestPrice;
        this.catalogId = catalogId;
        this.filterByStatus = filterByStatus;
        this.sortBy = sortBy
    }

    override fun invoke(): PagingSource<Int, NetworkRfqData> {
        // Arguments follow the paging source's own parameter order, not the constructor's: the two
        // price bounds come before token. The web service and the error parser are taken from
        // owner.
        return SentRfqListPagingSource(
            owner.errorUtils, owner.listingWebServices, lowestPrice, highestPrice,
            token, businessId, searchValue, catalogId, filterByStatus, sortBy)
    }

}
