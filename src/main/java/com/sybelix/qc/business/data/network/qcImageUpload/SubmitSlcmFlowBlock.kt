/*
 * Converts a domain QcInspection into the SLCM-variant inspection request and submits it. The
 * steps follow the same order as the other submit blocks: commodity detail, image groups, first
 * location, full request, then collection of the submit flow into the caller's collector. Unlike
 * the business variant, this request also carries commodity type, exchange name, lot completion,
 * quantity and client address.
 */
package com.sybelix.qc.business.data.network.qcImageUpload

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.CommodityDetail
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.Coordinates
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.Image
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.ImageX
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.Location
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.QcInspectionSLCMRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps one token and one inspection. Each invoke call builds the SLCM request again and collects
 * a new submit flow.
 */
class SubmitSlcmFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val request: QcInspection
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // A null commodity detail fails here with a NullPointerException, so nothing is submitted.
        val commodityDetail = request.commodityDetail!!
        // The SLCM commodity detail gets the same fields as the domain one, with unitMeasurement
        // sent as weightUnit.
        val pack = CommodityDetail(
            cIDNumber = commodityDetail.CIDNumber,
            lOTNumber = commodityDetail.LOTNumber,
            totalQuality = commodityDetail.totalQuality,
            totalWeight = commodityDetail.totalWeight,
            truckNumber = commodityDetail.truckNumber,
            weightUnit = commodityDetail.unitMeasurement,
            packageType = commodityDetail.packageType
        )
        // The image groups are flattened to their group names and image urls. A null inner list or
        // a null image throws, while an empty outer list is sent as empty.
        val imageList = request.imageList!!.map { mainImage ->
            Image(
                groupName = mainImage.groupName,
                images = mainImage.images!!.map { ImageX(it!!.url) }
            )
        }
        val location = request.location!!
        // Only index 0 is used. A list with no entries throws IndexOutOfBoundsException rather
        // than sending no location.
        val data = location[0]
        val coordinates: Coordinates = Coordinates(
            `data`.coordinates.lat.toDouble(),
            `data`.coordinates.long.toDouble()
        )
        val locationData = Location(coordinates, `data`.name)

        // isLotCompleted, quantity and clientAddress are passed straight through. sampleWeight is
        // converted to its string form.
        val slcmRequest = QcInspectionSLCMRequest(
            businessUnitId = request.businessUnitId,
            commodityDetail = pack,
            commodityId = request.commodityId,
            commodityType = request.commodityType,
            commodityVariantId = request.commodityVariantId,
            exchangeName = request.exchangeName,
            imageList = imageList,
            isLotCompleted = request.isLotCompleted,
            location = locationData,
            platformName = request.platformName,
            platformType = request.platformType,
            qualityStandardId = request.qualityStandardId,
            qualityType = request.qualityType,
            quantity = request.quantity,
            sampleWeight = request.sampleWeight.toString(),
            clientName = request.clientName,
            clientAddress = request.clientAddress,
            businessId = request.businessId,
            supplierName = request.supplierName,
            docDate = request.docDate
        )


        // invoke returns only when this flow completes. Each value is handed to a
        // ResultMappingCollector made from the caller's collector and the argument 2.
        dataSource.dataSource.submitQcInspectionSLCM(token, slcmRequest)
            .collect(ResultMappingCollector(collector, 2))
    }

}
