/*
 * Checks four repositories that sit on network sources. The packaging-type repository keeps the
 * loading states around a mapped success and fails on a null payload. The choose-bid, market and
 * seller-list repositories forward PagingData unchanged. Each DataCache is an anonymous object
 * with no overrides, which compiles only because the interface declares no abstract members.
 */
package com.sybelix.trading.business.repository

import androidx.paging.PagingData
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.data.cache.DataCache
import com.sybelix.trading.business.data.network.chooseBid.ChooseBidNetworkDataSource
import com.sybelix.trading.business.data.network.vieweseller.ViewSellerDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TradingRepositoriesTest {

    /**
     * Builds a fake whose getPackagingType emits a loading start, Success(data) and a loading end.
     * data may be null, to exercise the failing case.
     */
    private fun packaging(data: Any?) = object : FakeTradingNetworkDataSource() {
        override fun getPackagingType(token: String): Flow<Resource<Any>> =
            flowOf(LoadingState(true), Success(data) as Resource<Any>, LoadingState(false))
    }

    @Test
    fun packagingTypesKeepLoadingAroundTheMappedSuccess() = runBlocking {
        val result = CommodityRepository(object : DataCache {}, packaging(listOf("jute bag"))).getPackagingType("t").toList()
        // The list survives mapping unchanged, and both loading states stay in place.
        assertEquals(listOf(LoadingState(true), Success(listOf("jute bag")), LoadingState(false)), result)
    }

    @Test(expected = NullPointerException::class)
    fun packagingSuccessWithoutPayloadFails() = runBlocking<Unit> {
        CommodityRepository(object : DataCache {}, packaging(null)).getPackagingType("t").toList()
    }

    @Test
    fun chooseBidAlwaysAsksForPageOneAndForwardsThePages() = runBlocking {
        val page = PagingData.empty<Any>()
        // Starts at -1, so if the source is never reached the check for page 1 cannot pass.
        var asked = -1
        val source = object : ChooseBidNetworkDataSource {
            override fun chooseBid(token: String, page1: Int, businessId: String, commodityId: String,
                                   commodityVariantId: String, measurementUnit: String): Flow<Any> {
                asked = page1
                return flowOf(page)
            }
        }
        val result = ChooseBidRepository(object : DataCache {}, source).chooseBid("t", "b", "c", "v", "kg").toList()
        // chooseBid takes no page argument, yet the source is always asked for page 1.
        assertEquals(1, asked)
        // assertSame checks that the page is forwarded as the same instance, not rebuilt.
        assertSame(page, result.single())
    }

    @Test
    fun marketBuyBidsSendAnEmptyActiveFlagAndPassPagesThrough() = runBlocking {
        val page = PagingData.empty<Any>()
        var args: List<Any> = emptyList()
        val source = object : FakeTradingNetworkDataSource() {
            override fun getMarketTorneToList(token: String, commodityId: String, commodityVariantname: String, state: String,
                district: String, market: String, sort: Int, isActive: String, businessId: String): Flow<Any> {
                // Records the positional values the test cares about: commodityId, sort, isActive
                // and businessId.
                args = listOf(commodityId, sort, isActive, businessId)
                return flowOf(page)
            }
        }
        val result = MarketTorneToListRepository(object : DataCache {}, source)
            .getMarketTorneToList("t", "c1", "v", "s", "d", "m", 2, "biz").toList()
        // The repository has no isActive parameter and sends an empty string in its place, while
        // sort 2 and the ids pass through.
        assertEquals(listOf("c1", 2, "", "biz"), args)
        assertSame(page, result.single())
    }

    @Test
    fun sellerListForwardsTheSourcePages() = runBlocking {
        val page = PagingData.empty<Any>()
        val source = object : ViewSellerDataSource {
            override fun getTradeSellPagingList(token: String, businessId: String): Flow<Any> = flowOf(page)
        }
        assertSame(page, SellerListRepository(source).getSellerPagingList("t", "b").toList().single())
    }
}
