/*
 * Adapts a stream of quality-parameter responses for a downstream collector. A successful response
 * is split into its items, and each item is rebuilt as QualityParams, with its qc params converted
 * through the mapper's client. Each rebuilt item is sent downstream as its own Success. Errors and
 * loading flags are re-wrapped with the same contents, and any other value emits nothing.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QualityParams
import com.sybelix.trading.datasource.network.models.commodity.QualityParamsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import java.util.Objects

/**
 * Maps each quality param of the network result to the domain model and emits it downstream
 */
class QualityParamsCollector(
    private val downstream: FlowCollector<Resource<QualityParams?>>,
    private val mapper: TradingNetworkDataSourceImpl,
) : FlowCollector<Resource<QualityParamsResponse>>{

    override suspend fun emit(value: Resource<QualityParamsResponse>) {
        when (value) {
            is Success<*> -> {
                // text form of the payload; the result is not used
                Objects.toString(value.data)

                value.data.let {

                // This local shadows the parameter. The payload must be a QualityParamsResponse,
                // or the cast throws out of emit.
                val value = (value.data as QualityParamsResponse)


                    // Items are emitted one Success each, in list order: a response with three
                    // items produces three downstream emissions, and an empty list produces none,
                    // so downstream sees nothing for that result.
                    for (i in 0 until value.data.size) {
                        val dat = value.data[i]



                            // Each emit suspends until downstream handles it, so the next item is
                            // not mapped until the previous one has been delivered.
                            downstream.emit(
                                Success(
                                    QualityParams(
                                        dat._id,
                                        dat.name,
                                        dat.description,
                                        dat.image,
                                        mapper.client.mapQcParams(dat.qcParams),
                                        dat.marketPrice,
                                        dat.emd,
                                        dat.emdUnit,
                                        dat.commodityMasterId,
                                        dat.minWeight,
                                        dat.isActive,
                                        dat.isDeleted,
                                        dat.createdAt,
                                        dat.updatedAt,
                                        dat.__v
                                    )
                                )
                            )

                        }
                }
            }

            is Error -> downstream.emit(
                Error(
                    value.exception
                )
            )

            is LoadingState -> downstream.emit(
                LoadingState(
                    value.isLoading
                )
            )
        }
    }
}
