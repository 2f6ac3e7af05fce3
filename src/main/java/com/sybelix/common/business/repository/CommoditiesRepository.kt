package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommodityMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.ViewState

/**
 * Each function returns a cold flow; the request runs once per collection, and data source
 * exceptions propagate to the collector uncaught. The flow bodies stand in GetCommoditiesFlow and
 * its siblings.
 */
class CommoditiesRepository(
    val networkDataSource: CommodityMarker,
) {
    /**
     * States reach the collector through CommoditiesFlowMapper; the flag is passed through
     * unchanged.
     */
    fun getCommodities(token: String, forceRefresh: Boolean): Flow<ViewState> = flow {
        GetCommoditiesFlow(this@CommoditiesRepository, token, forceRefresh)(this)
    }

    fun getVariantQcParamsList(token: String, commodityId: String): Flow<ViewState> = flow {
        GetVariantQcParamsListFlow(this@CommoditiesRepository, token, commodityId)(this)
    }

    fun getFavoriteCommodities(token: String): Flow<ViewState> = flow {
        GetFavoriteCommoditiesFlow(this@CommoditiesRepository, token)(this)
    }

    /**
     * Token is sent unprefixed here, so callers must supply it in whatever form the data source
     * expects.
     */
    fun deleteFavorite(token: String, commodityId: String): Flow<ViewState> = flow {
        DeleteFavoriteFlow(this@CommoditiesRepository, token, commodityId)(this)
    }

    /**
     * The list is passed as given; an empty list is still sent.
     */
    fun updateFavorite(token: String, list: ArrayList<String>): Flow<ViewState> = flow {
        UpdateFavoriteFlow(this@CommoditiesRepository, token, list)(this)
    }

    fun getExpectFavorite(token: String): Flow<ViewState> = flow {
        GetExpectFavoriteFlow(this@CommoditiesRepository, token)(this)
    }
}
