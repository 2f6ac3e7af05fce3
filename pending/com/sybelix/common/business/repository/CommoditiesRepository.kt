package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommodityMarker
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

/**
 * Each function returns a cold flow; the request runs once per collection, and data source
 * exceptions propagate to the collector uncaught.
 */
class CommoditiesRepository(
    val commoditiesNetworkDataSource: CommodityMarker,
) {
    /**
     * Emits loading(true), then success or error, then loading(false) so the collector can clear
     * its progress state.
     */
    fun getCommodities(token: String, forceRefresh: Boolean) = flow {

        emit(LoadingState(true))

        // The raw token gets the "Bearer " prefix here; forceRefresh is passed through unchanged.
        val response =
            commoditiesNetworkDataSource.getCommodities("Bearer $token", forceRefresh)

        if (response.isSuccessful) {
            val list = response.body()

            emit(ResultSuccess(list))
        } else {

            emit(
                ResultError(
                    ResultError.Network(
                        response.errorBody().toString()
                    )
                )
            )
        }

        emit(LoadingState(false))
    }


    /**
     * Emits loading, one result, then a final loading state.
     */
    fun getVariantQcParamsList(token: String, commodityId: String) =
        flow {

            emit(LoadingState(true))

            val response =
                commoditiesNetworkDataSource.getVariantQcParamsList("Bearer $token", commodityId)

            if (response.isSuccessful) {
                emit(ResultSuccess(response.body()))
            } else {

                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(true))
        }




    /**
     * Unlike the calls above, the token is passed without a "Bearer " prefix and is sent as both
     * arguments.
     */
    fun getFavoriteCommodities(token: String) =
        flow {
            emit(LoadingState(true))

            val response =
                commoditiesNetworkDataSource.getFavoriteCommodities(
                    token,
                    token
                )

            if (response.isSuccessful) {
                val list = response.body()

                // Both branches emit the same success, so a null body or null data still reaches
                // the collector as success.
                if (list?.data != null) {
                    emit(ResultSuccess(response.body()))
                } else {
                    emit(ResultSuccess(response.body()))
                }
            } else {
                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(false))
        }


    /**
     * Token is sent unprefixed here, so callers must supply it in whatever form the data source
     * expects.
     */
    fun deleteFavorite(token: String, commodityId: String) =
        flow {
            emit(LoadingState(true))

            val response =
                commoditiesNetworkDataSource.deleteFavorite(
                    token,
                    commodityId
                )

            if (response.isSuccessful) {
                val list = response.body()

                // A null body or null data is still emitted as success.
                if (list?.data != null) {
                    emit(ResultSuccess(response.body()))
                } else {
                    emit(ResultSuccess(response.body()))
                }
            } else {
                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(false))
        }


    /**
     * The list is passed as given; an empty list is still sent.
     */
    fun updateFavorite(token: String, list: ArrayList<Any>) =
        flow {
            emit(LoadingState(true))

            val response =
                commoditiesNetworkDataSource.updateFavorite(
                    token,
                    list
                )

            if (response.isSuccessful) {

                emit(ResultSuccess(response.body()))

            } else {
                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(false))
        }


    /**
     * Token is sent unprefixed as both arguments, as in getFavoriteCommodities.
     */
    fun getExpectFavorite(token: String) =
        flow {
            emit(LoadingState(true))

            val response =
                commoditiesNetworkDataSource.getExpectFavorite(
                    token,
                    token
                )

            if (response.isSuccessful) {
                val list = response.body()

                // Success is emitted whether or not data is null.
                if (list?.data != null) {
                    emit(ResultSuccess(response.body()))
                } else {
                    emit(ResultSuccess(response.body()))
                }
            } else {
                emit(
                    ResultError(
                        ResultError.Network(
                            response.errorBody().toString()
                        )
                    )
                )
            }

            emit(LoadingState(false))
        }
}
