/*
 * Turns a domain QcInspection into the business-variant inspection request and submits it, passing
 * results on to the caller's collector. invoke builds the commodity detail, the image groups and
 * the location in turn, assembles them with the other inspection fields, and then collects the
 * submit flow. If any required nullable part of the inspection is null, a NullPointerException is
 * thrown before any network call is made.
 */
package com.sybelix.qc.business.data.network.qcImageUpload

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.CommodityDetail
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.Coordinates
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.Image
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.ImageX
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.Location
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.QcInspectionBusinessRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps one token and one inspection. Each invoke call rebuilds the request from them and collects
 * a new submit flow.
 */
class SubmitBusinessFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val request: QcInspection
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The commodity detail is required. If it is null, !! throws here, before the request is
        // built.
        val commodityDetail = request.commodityDetail!!
        // Each field is copied one to one. The only renamed field is unitMeasurement, which is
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
        // Each image group keeps its name and the url of every image in it. An empty imageList
        // gives an empty list, but a null image list in a group or a null image entry throws.
        val imageList = request.imageList!!.map { mainImage ->
            Image(
                groupName = mainImage.groupName,
                images = mainImage.images!!.map { ImageX(it!!.url) }
            )
        }
        val location = request.location!!
        // Only the first location entry is sent and any further entries are ignored. An empty list
        // throws IndexOutOfBoundsException.
        val data = location[0]
        val coordinates: Coordinates = Coordinates(
            `data`.coordinates.lat.toDouble(),
            `data`.coordinates.long.toDouble()
        )
        val locationData = Location(coordinates, `data`.name)

        // clientDetailId and docDate are sent in this variant. sampleWeight is sent in its string
        // form.
        val businessDataRequest = QcInspectionBusinessRequest(
            businessUnitId = request.businessUnitId,
            clientDetailId = request.clientDetailId,
            commodityDetail = pack,
            commodityId = request.commodityId,
            commodityVariantId = request.commodityVariantId,
            platformType = request.platformType,
            platformName = request.platformName,
            imageList = imageList,
            location = locationData,
            qualityStandardId = request.qualityStandardId,
            qualityType = request.qualityType,
            sampleWeight = request.sampleWeight.toString(),
            businessId = request.businessId,
            supplierName = request.supplierName,
            clientName = request.clientName,
            docDate = request.docDate,
            )

        // The submit flow is collected here, so invoke suspends until that flow completes. Each
        // emitted value passes through a ResultMappingCollector built from the caller's collector
        // and the argument 1.
        dataSource.dataSource.submitQcInspectionBusiness(token, businessDataRequest)
            .collect(ResultMappingCollector(collector, 1))
    }
}
