/*
 * Builds a ChooseTorneToList from one ChooseBidRecord. Most fields are copied one to one,
 * billingDetails and location go through the data source's mapLocation, and each QC parameter is
 * rebuilt as a domain QcParam. Apart from the data source reference the class holds no state, so
 * map is a plain field translation and can be called repeatedly.
 */
package com.sybelix.trading.business.data.network.chooseBid

import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.datasource.network.models.chooseBid.ChooseBidRecord

/**
 * Converts one network ChooseBidRecord into the domain ChooseTorneToList, relying on the location
 * mapper held by the data source.
 */
internal class ChooseBidRecordToTorneToMapper(
    private val dataSourceImpl: ChooseBidNetworkDataSourceImpl
) {

    fun map(record: ChooseBidRecord): ChooseTorneToList {
        // The mapper is read from the data source on every call instead of being captured at
        // construction, so map uses whichever mapper the data source holds at that moment.
        val mapper = dataSourceImpl.mapper
        // Apart from the two location fields, values are neither validated nor defaulted here:
        // they pass through exactly as the record carries them.
        return ChooseTorneToList(
            uniqueId = record.uniqueId,
            __v = record.__v,
            _id = record._id,
            billingDetails = mapper.mapLocation(record.billingDetails),
            businessId = record.businessId,
            commodityId = record.commodityId,
            commodityVariantId = record.commodityVariantId,
            commodityVariantname = record.commodityVariantname,
            commodityname = record.commodityname,
            createdAt = record.createdAt,
            description = record.description,
            image = record.image,
            evidenceOfGood = record.evidenceOfGood,
            isActive = record.isActive,
            isAgreementAccepted = record.isAgreementAccepted,
            isDeleted = record.isDeleted,
            isDraft = record.isDraft,
            location = mapper.mapLocation(record.location),
            measurementUnit = record.measurementUnit,
            nearbyMarket = record.nearbyMarket,
            pricePerUnit = record.pricePerUnit,
            qcParams = record.qcParams.map {
                // Each QC entry keeps its five values unchanged. The output keeps the order and
                // length of record.qcParams, so an empty list maps to an empty list.
                QcParam(
                    baseValue = it.baseValue,
                    masterId = it.masterId,
                    name = it.name,
                    qcParamType = it.qcParamType,
                    rejectionValue = it.rejectionValue
                )
            },
            remainingQuantity = record.remainingQuantity,
            totalQuantity = record.totalQuantity,
            tradeType = record.tradeType,
            updatedAt = record.updatedAt,
            createdBy = record.createdBy,
            companyName = record.companyName,
            totalPrice = record.totalPrice
        )
    }
}
