/*
 * Adapts network result streams into domain results: each of the four collectors wraps a
 * downstream FlowCollector<ViewState>, and its emit hands every upstream value to handleResult,
 * which forwards exactly one value downstream. A ResultSuccess has its data cast to one specific
 * network response type and converted into a model, either by CommonNetworkMappers or by a mapper
 * reached through the owner data source. ResultError and LoadingState are rebuilt with the same
 * exception or loading flag. The extension functions in this package create one collector per
 * request and collect a service flow into it, so values reach the receiver in upstream order.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.domain.model.commodities.CommodityVariantDetailModel
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.datasource.network.models.commodities.CommoditiesNetworkResponse
import com.sybelix.common.datasource.network.models.faoriteCommodities.FavoriteCommoditiesNetworkResponse
import com.sybelix.common.datasource.network.models.favoritePicker.FavoritePickerNetworkRequest
import com.sybelix.common.datasource.network.models.variant.VariantNetworkResponse
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a commodities response into the model built by CommonNetworkMappers.toCommoditiesModel; the
 * owner reference is kept but not read here.
 */
class CommoditiesResultCollector(
    private val downstream: FlowCollector<ViewState>,
    private val owner: CommoditiesNetworkDataSourceImpl
) : FlowCollector<ViewState> {
    /**
     * Upstream collect calls this once per value and waits until handleResult has emitted
     * downstream, so a slow downstream collector holds back the network flow.
     */
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    suspend fun handleResult(result: ViewState) {
        // This when is used as an expression and has no else branch, so it must cover every
        // ViewState subtype; adding a new subtype stops this code from compiling until a branch is
        // added.
        val emittedValue = when (result) {
            is ResultSuccess -> {
                // If data is not a CommoditiesNetworkResponse, the cast throws ClassCastException.
                // The exception propagates out of emit and the collecting call instead of becoming
                // a ResultError.
                val commodityModel =
                    CommonNetworkMappers.toCommoditiesModel((result.data as CommoditiesNetworkResponse).data)
                ResultSuccess(commodityModel)
            }

            is ResultError -> ResultError(result.exception)
            is LoadingState -> LoadingState(result.isLoading)
        }
        downstream.emit(emittedValue)
    }
}

/**
 * Emits only the QC parameter list of the first variant in a VariantNetworkResponse, not a whole
 * variant model.
 */
class TmpQcParamsListFlowCollector(
    private val downstream: FlowCollector<ViewState>,
    private val owner: CommoditiesNetworkDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    suspend fun handleResult(result: ViewState) {
        val emittedValue = when (result) {
            is ResultSuccess -> {
                // If the data list is empty, an IndexOutOfBoundsException is emitted downstream as
                // ResultError.
                val variant: VariantNetworkResponse = result.data as VariantNetworkResponse
                // Only the first variant of the response is used.
                val variantData = variant.data.firstOrNull()
                    ?: return downstream.emit(
                        ResultError(IndexOutOfBoundsException("Variant data is empty"))
                    )
                // Only qcParams of the built model is emitted. So nameTranslated, left empty here,
                // never reaches downstream.
                ResultSuccess(
                    CommodityVariantDetailModel(
                        _id = variantData.id,
                        image = variantData.image,
                        name = variantData.name,
                        nameTranslated = "",
                        minWeight = variantData.minWeight,
                        qcParams = variantData.qcParams.run {
                            // Copies each network QC parameter field by field into a new list in
                            // the same order. Two parameters yield a two-element list, and an
                            // empty qcParams yields a ResultSuccess holding an empty list.
                            mutableListOf<QcParamsModel>().apply {
                                this@run.forEach { qcParam ->
                                    add(
                                        QcParamsModel(
                                            name = qcParam.name,
                                            baseValue = qcParam.baseValue,
                                            rejectionValue = qcParam.rejectionValue,
                                            masterId = qcParam.masterId
                                        )
                                    )
                                }
                            }
                        },
                        marketPrice = variantData.marketPrice,
                        emd = variantData.emd,
                        emdUnit = variantData.emdUnit
                    ).qcParams
                )
            }

            is ResultError -> ResultError(result.exception)
            is LoadingState -> LoadingState(result.isLoading)
        }
        // Reached only when the early return above did not fire, so each input still produces
        // exactly one downstream emit.
        downstream.emit(emittedValue)
    }
}

/**
 * Casts success data to FavoritePickerNetworkRequest and maps its data with
 * owner.variantSource.toListModels; the cast throws if upstream sends another type.
 */
class ExpectFavoriteFlowCollector(
    private val downstream: FlowCollector<ViewState>,
    private val owner: CommoditiesNetworkDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    suspend fun handleResult(result: ViewState) {
        val emittedValue = when (result) {
            is ResultSuccess -> {
                ResultSuccess(
                    owner.variantSource.toListModels(
                        (result.data as FavoritePickerNetworkRequest).data
                    )
                )
            }

            is ResultError -> ResultError(result.exception)
            is LoadingState -> LoadingState(result.isLoading)
        }
        downstream.emit(emittedValue)
    }
}

/**
 * Casts success data to FavoriteCommoditiesNetworkResponse and maps its data with
 * owner.updateSource.mapBusinessEntities, so this collector depends on the owner's updateSource.
 */
class FavoriteListFlowCollector(
    private val downstream: FlowCollector<ViewState>,
    private val owner: CommoditiesNetworkDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    suspend fun handleResult(result: ViewState) {
        val emittedValue = when (result) {
            is ResultSuccess -> {
                ResultSuccess(
                    owner.updateSource.mapBusinessEntities(
                        (result.data as FavoriteCommoditiesNetworkResponse).data
                    )
                )
            }

            is ResultError -> ResultError(result.exception)
            is LoadingState -> LoadingState(result.isLoading)
        }
        downstream.emit(emittedValue)
    }
}
