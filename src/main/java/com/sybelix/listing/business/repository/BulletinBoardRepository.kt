/*
 * Builds cold Kotlin flows of paging data for two bulletin board lists, quotes and RFQs. Each
 * method forwards its price, business, search, catalog, location and sort filters to the network
 * data source. It then re-emits the upstream results through a FilteringFlowCollector. Nothing is
 * requested until a caller collects the returned flow, and each new collection starts a fresh
 * upstream collection.
 */
package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.bulletinboard.BulletinBoardNetworkDataSource
import androidx.paging.PagingData
import app.product.order.ProductOrderData
import app.product.order.ProductOrderSummary
import kotlinx.coroutines.flow.flow

/**
 * Repository to handle bulletin board list and search products/services result list
 */
class BulletinBoardRepository(
    private val api: BulletinBoardNetworkDataSource
) {

    /**
     * function getQuotesBulletinBoard() to get bulletin board quotes list
     *
     */
    fun getQuotesBulletinBoard(
        token: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        businessId: String,
        searchValue: String,
        catalog: String,
        location: String,
        sortBy: String,
        showTenResults: String
    ) = flow<PagingData<ProductOrderData>> {

        // The collector gets this builder's own FlowCollector and the argument 16, so downstream
        // values are emitted from inside this flow's coroutine.
        api.getQuotesBulletinBoard(
            token, lowestPrice, highestPrice,
            businessId, searchValue, catalog, location,
            sortBy
        ).collect(
            FilteringFlowCollector(this, 16)
        )
    }

    /**
     * function getRFQBulletinBoard() to get RFQ Bulletin Board data
     *
     */
    fun getRFQBulletinBoard(
        token: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        businessId: String,
        searchValue: String,
        catalog: String,
        location: String,
        sortBy: String,
        showTenResults: String
    ) = flow<PagingData<ProductOrderSummary>> {

        // Mirrors the quotes path, but with ProductOrderSummary pages and the argument 17 passed
        // to FilteringFlowCollector.
        api.getRFQBulletinBoard(
            token, lowestPrice, highestPrice,
            businessId, searchValue, catalog, location,
            sortBy
        ).collect(
            FilteringFlowCollector(
                this, 17
            )
        )
    }
}
