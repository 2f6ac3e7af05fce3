package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QualityParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each commodity-variant response once per upstream emission, mapping the success value to a
 * non-null QualityParams.
 */
internal suspend fun FlowCollector<Any?>.getCommodityVariantCollect(
    networkSource: TradingNetworkDataSource,
    token: String,
    commodityVariantId: String
) {
    networkSource.getCommodityVariant(token, commodityVariantId).collect { result ->
        emit(result.mapSuccess<Any?, QualityParams> { it!! })
    }
}
