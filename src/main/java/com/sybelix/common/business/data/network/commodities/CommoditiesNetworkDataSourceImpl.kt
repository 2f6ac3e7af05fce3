/*
 * Exposes the commodity operations of CommodityMarker as flows of ViewState that the helper
 * functions fill in. Each method wraps one helper call in a flow builder and hands it this
 * instance along with the caller's token and arguments. The helper then emits into that flow's
 * collector. Because the flows are cold, no request starts until something collects, and each new
 * collection runs the helper again.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper2.EntityMapper

/**
 * Network-backed commodity source: each call returns a cold flow of the service's states, mapped
 * by the collectors in CommoditiesResultCollector (favourites through variantSource and
 * updateSource).
 */
class CommoditiesNetworkDataSourceImpl(
    val commonRetrofitService: CommonRetrofitService,
    val favoriteSource: CommonNetworkMappers,
    val variantSource: CommonNetworkMappers,
    val commoditySource: EntityMapper,
    val updateSource: EntityMapper,
) : CommodityMarker {

    /**
     * The instance is passed as this@CommoditiesNetworkDataSourceImpl because plain this inside
     * the flow block is the FlowCollector. The helpers reach the service and the mappers through
     * the public fields.
     */
    override fun getCommodities(
        authToken: String,
        isFromHome: Boolean
    ): Flow<ViewState> = flow { getCommoditiesFlow(this@CommoditiesNetworkDataSourceImpl, authToken, isFromHome) }

    override fun updateFavorite(
        authToken: String,
        commodityIds: ArrayList<String>
    ): Flow<ViewState> = flow { updateFavoriteFlow(this@CommoditiesNetworkDataSourceImpl, authToken, commodityIds) }

    override fun deleteFavorite(
        authToken: String,
        commodityId: String
    ): Flow<ViewState> = flow { deleteFavoriteFlow(this@CommoditiesNetworkDataSourceImpl, authToken, commodityId) }

    override fun getFavoriteCommodities(authToken: String): Flow<ViewState> =
        flow { getFavoriteCommoditiesFlow(this@CommoditiesNetworkDataSourceImpl, authToken) }

    override fun getVariantQcParamsList(
        authToken: String,
        variantId: String
    ): Flow<ViewState> = flow { getVariantQcParamsListFlow(this@CommoditiesNetworkDataSourceImpl, authToken, variantId) }

    override fun getExpectFavorite(
        authToken: String
    ): Flow<ViewState> = flow { getExpectFavoriteFlow(this@CommoditiesNetworkDataSourceImpl, authToken) }
}
