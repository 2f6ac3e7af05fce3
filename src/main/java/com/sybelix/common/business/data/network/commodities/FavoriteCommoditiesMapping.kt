package com.sybelix.common.business.data.network.commodities

import app.mapper2.EntityMapper
import com.sybelix.common.datasource.network.models.faoriteCommodities.Data
import commodities.model.CommodityVariantDetailModel
import commodities.model.FavoriteCommoditiesModel
import commodities.model.QcParamsModel

/**
 * Maps the favourite commodities reply to the models the favourites list shows, each with its
 * variants and their QC parameters, in reply order.
 */
fun EntityMapper.mapBusinessEntities(entities: List<Data>): List<FavoriteCommoditiesModel> =
    entities.map { commodity ->
        FavoriteCommoditiesModel(
            _id = commodity.id,
            commodityVariantDetailModel = commodity.commodityVariantDetail.map { variant ->
                CommodityVariantDetailModel(
                    _id = variant.id,
                    emd = variant.emd,
                    emdUnit = variant.emdUnit,
                    image = variant.image,
                    marketPrice = variant.marketPrice,
                    minWeight = variant.minWeight,
                    name = variant.name,
                    qcParamsModel = variant.qcParams.map { qc ->
                        QcParamsModel(
                            baseValue = qc.baseValue,
                            masterId = qc.masterId,
                            name = qc.name,
                            rejectionValue = qc.rejectionValue
                        )
                    }
                )
            },
            image = commodity.image,
            name = commodity.name,
            nameTranslated = commodity.nameTranslated
        )
    }
