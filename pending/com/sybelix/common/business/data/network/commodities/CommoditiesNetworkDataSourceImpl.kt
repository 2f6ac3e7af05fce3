package com.sybelix.common.business.data.network.commodities

import com.sybelix.common.datasource.network.CommonRetrofitService
import com.google.common.reflect.CommonNetworkMappers as r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper2.EntityMapper

/**
 * Network-backed commodity source that caches commodities, favorites and variant QC lists in the
 * injected sources, falling back to those caches when a call fails or returns nothing.
 */
class CommoditiesNetworkDataSourceImpl(
    private val commonRetrofitService: CommonRetrofitService,
    private val favoriteSource: r_2,
    private val variantSource: r_2,
    private val commoditySource: EntityMapper,
    private val updateSource: EntityMapper,
) : CommodityMarker {

    fun getCommodities(
        authToken: String,
        isFromHome: Boolean
    ): Flow<ServerResponse<List<Commodity>>> = flow {
        // A call from home always refetches; otherwise the network is hit only when the cached
        // list is marked dirty.
        if (commoditySource.isCacheDirty || isFromHome) {
            commonRetrofitService.fetchCommodities(authToken)
                .collect { response ->
                    if (response.isSuccess() && response.data.data.isNotEmpty()) {
                        // The cache is replaced only on a successful, non-empty response, so a
                        // failed or empty fetch keeps the previous list.
                        commoditySource.clearCachedList()
                        commoditySource.updateMultipleCache(response.data.data)
                        commoditySource.mainCommoditiesList = ArrayList(response.data.data)
                    }
                    // Emits the server's code with whatever list is cached, which may be stale or
                    // empty when the fetch failed.
                    emit(ServerResponse(response.code, commoditySource.mainCommoditiesList))
                }
        } else {
            // With no fetch, a non-empty cache is reported as 200 and an empty one as 500 with an
            // empty list.
            if (commoditySource.mainCommoditiesList.isNotEmpty())
                emit(
                    ServerResponse(
                        200,
                        commoditySource.mainCommoditiesList
                    )
                )
            else emit(ServerResponse(500, ArrayList()))
        }
    }

    fun updateFavorite(
        authToken: String,
        commodityIds: ArrayList<String>
    ): Flow<ServerResponse<String>> =
        flow {
            val response =
                commonRetrofitService.updateFavorite(authToken, commodityIds)
            // Success needs both a success status and a non-empty "data" array; a missing or
            // non-array "data" counts as failure.
            if (response.isSuccess() &&
                response.data["data"]?.asList?.isNotEmpty() == true
            )
                emit(ServerResponse(success = true, data = "Added to favorites"))
            else emit(ServerResponse(response.code, "Commodity Addition Failed"))
        }

    fun deleteFavorite(
        authToken: String,
        commodityId: String
    ): Flow<ServerResponse<String>> =
        flow {
            val response =
                commonRetrofitService.removeFavorite(authToken, setOf(), commodityId)
            if (response.isSuccess() &&
                response.data["data"]?.asList?.isNotEmpty() == true
            )
                emit(ServerResponse(success = true, data = "Removed From favorites"))
            else emit(ServerResponse(response.code, "Commodity Addition Failed"))
        }

    fun getFavoriteCommodities(authToken: String): Flow<ServerResponse<List<Commodity>>> =
        flow {
            commonRetrofitService.fetchFavoriteList(authToken)
                .collect { fetchResponse ->
                    if (!fetchResponse.isSuccess() || fetchResponse.data.data.isEmpty())
                        emit(
                            ServerResponse(
                                200,
                                favoriteSource.mainFavoritesList
                            )
                        )
                    else {
                        favoriteSource.refreshFavoriteList(fetchResponse.data.data)
                        emit(
                            ServerResponse(
                                200,
                                favoriteSource.mainFavoritesList
                            )
                        )
                    }
                }
        }

    fun getVariantQcParamsList(
        authToken: String,
        variantId: String
    ): Flow<ServerResponse<List<QC>>> =
        flow {
            commonRetrofitService.fetchVariantQcParamsList(
                authToken,
                variantId
            ).collect { response ->
                if (response.isSuccess() && response.data.data.isNotEmpty()) {
                    // The fresh QC list is stored per variant id before it is emitted, so a later
                    // failed call can fall back to it.
                    variantSource.updateQcForVariant(variantId, response.data.data)
                    emit(ServerResponse(response.code, response.data.data))
                } else {
                    // On failure, emits the cached QC list for this variant, or an empty list when
                    // none was stored.
                    emit(
                        ServerResponse(
                            response.code,
                            variantSource.getQcForVariant(variantId) ?: ArrayList()
                        )
                    )
                }
            }
        }

    fun getExpectFavorite(
        authToken: String
    ): Flow<ServerResponse<String>> =
        flow {
            commonRetrofitService.expectFavorite(authToken).let {

                val arraylist = ArrayList<Commodity>().apply {
                    // Only the first value of each entry is read; an empty entry makes first()
                    // throw.
                    it.data.data.forEach {
                        val cm = Commodity(
                            name = it.values.first().name,
                            hasVariants = it.values.first().hasVariants,
                            commodityId = it.values.first().commodityId,
                            imageUrl = it.values.first().imageUrl
                        )
                        add(cm)
                    }
                }
                // The rebuilt list replaces the favorites cache, and "success" is emitted whatever
                // the response code.
                favoriteSource.refreshFavoriteList(arraylist)
                emit(ServerResponse(it.code, "success"))
            }
        }

}
