package com.sybelix.trading.business.data.network

import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParams
import com.sybelix.trading.datasource.network.models.commodityVariant.QCParam
import com.sybelix.trading.datasource.network.models.commodityVariant.CommodityVariantListNetworkData
import com.sybelix.trading.datasource.network.models.marketFilter.market.MarketListNetworkData
import commodity.CommodityVariantListData
import commodity.QcParam
import markets.MarketItem

/** Maps the commodity variant list of the market filters to the variants the filter screens show. */
class CommodityVariantListMapper {
    fun mapList(list: List<CommodityVariantListNetworkData>): List<CommodityVariantListData> = list.map {
        CommodityVariantListData(
            __v = it._v, _id = it.id, commodityMasterId = it.commodityMasterId, createdAt = it.createdAt,
            description = it.description, emd = it.emd, emdUnit = it.emdUnit, image = it.image,
            isAIModelAvailable = it.isAIModelAvailable, isActive = it.isActive, isDeleted = it.isDeleted,
            marketPrice = it.marketPrice, minWeight = it.minWeight, name = it.name,
            qcParams = it.qcParams.map { q -> QcParam(q.baseValue, q.masterId, q.name, q.rejectionValue) },
            updatedAt = it.updatedAt
        )
    }
}

/** Maps the nearby market names of the market filter to the items its dropdown lists. */
class MarketListMapper {
    fun mapList(list: List<MarketListNetworkData>): List<MarketItem> = list.map { MarketItem(it.market) }
}

/** Maps a commodity variant's quality parameters to the domain ones a sell offer carries. */
class QcParamsMapper {
    fun mapQcParams(list: List<QCParam>): List<QCParams> =
        list.map { QCParams(it.name, it.baseValue, it.rejectionValue, it.masterId) }
}
