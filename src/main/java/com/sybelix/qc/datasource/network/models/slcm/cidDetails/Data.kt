/*
 * Holds one record of lot, weighment, party and commodity details that Gson builds from a JSON
 * payload, with each property bound to one JSON key by its serialized name. Gson fills the fields
 * by reflection, so a key absent from the payload leaves its property null, which every property's
 * nullable type allows. Most values, weights, dates and coordinates included, stay strings, so
 * callers must parse them before doing arithmetic or comparisons.
 */
package com.sybelix.qc.datasource.network.models.slcm.cidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson's
 * reflection needs to match them to keys. Key case is mixed, such as "BillWeight" beside
 * "commodityId", and must match the payload exactly, since Gson matches keys case-sensitively.
 * Only minWeight (Float) and isAIModelAvailable (Boolean) are typed, so a minWeight value that is
 * not a number makes parsing throw. menthaDrum is List<Any>, so Gson returns its JSON objects as
 * maps and its numbers as Double. Being a data class, equals, hashCode and copy cover every field.
 */
@Keep
data class Data(
    @SerializedName("BillWeight")
    @Expose
    val billWeight: String?,
    @SerializedName("BlNo")
    @Expose
    val blNo: String?,
    @SerializedName("BrokerName")
    @Expose
    val brokerName: String?,
    @SerializedName("CommVeriety")
    @Expose
    val commVeriety: String?,
    @SerializedName("commodityId")
    @Expose
    val commodityId: String?,
    @SerializedName("commodityName")
    @Expose
    val commodityName: String?,
    @SerializedName("commodityVariantId")
    @Expose
    val commodityVariantId: String?,
    @SerializedName("commodityVariantName")
    @Expose
    val commodityVariantName: String?,
    @SerializedName("ContainerNo")
    @Expose
    val containerNo: String?,
    @SerializedName("ContainerWeight")
    @Expose
    val containerWeight: String?,
    @SerializedName("CtdCode")
    @Expose
    val ctdCode: String?,
    @SerializedName("DocDate")
    @Expose
    val docDate: String?,
    @SerializedName("GrossWeight")
    @Expose
    val grossWeight: String?,
    @SerializedName("ISINDetail")
    @Expose
    val iSINDetail: String?,
    @SerializedName("IrNo")
    @Expose
    val irNo: String?,
    @SerializedName("isAIModelAvailable")
    @Expose
    val isAIModelAvailable: Boolean?,
    @SerializedName("ItemGroup")
    @Expose
    val itemGroup: String?,
    @SerializedName("ItemName")
    @Expose
    val itemName: String?,
    @SerializedName("Latitude")
    @Expose
    val latitude: String?,
    @SerializedName("Longitude")
    @Expose
    val longitude: String?,
    @SerializedName("LotType")
    @Expose
    val lotType: String?,
    @SerializedName("LotisCompleted")
    @Expose
    val lotisCompleted: String?,
    @SerializedName("MasterLot")
    @Expose
    val masterLot: String?,
    @SerializedName("McnfCode")
    @Expose
    val mcnfCode: String?,
    @SerializedName("MenthaDrum")
    @Expose
    val menthaDrum: List<Any>?,
    @SerializedName("minWeight")
    @Expose
    val minWeight: Float?,
    @SerializedName("NetWeight")
    @Expose
    val netWeight: String?,
    @SerializedName("PartyAddress")
    @Expose
    val partyAddress: String?,
    @SerializedName("PartyName")
    @Expose
    val partyName: String?,
    @SerializedName("PkgType")
    @Expose
    val pkgType: String?,
    @SerializedName("PkgWeight")
    @Expose
    val pkgWeight: String?,
    @SerializedName("PlatformType")
    @Expose
    val platformType: String?,
    @SerializedName("Quantity")
    @Expose
    val quantity: String?,
    @SerializedName("SealNo")
    @Expose
    val sealNo: String?,
    @SerializedName("SlipNo")
    @Expose
    val slipNo: String?,
    @SerializedName("SlipType")
    @Expose
    val slipType: String?,
    @SerializedName("Std")
    @Expose
    val std: String?,
    @SerializedName("StockType")
    @Expose
    val stockType: String?,
    @SerializedName("SubLot")
    @Expose
    val subLot: String?,
    @SerializedName("TruckNo")
    @Expose
    val truckNo: String?,
    @SerializedName("Uom")
    @Expose
    val uom: String?,
    @SerializedName("WarehouseAddress")
    @Expose
    val warehouseAddress: String?,
    @SerializedName("WeighbridgeName")
    @Expose
    val weighbridgeName: String?,
    @SerializedName("WeighmentType")
    @Expose
    val weighmentType: String?,
    @SerializedName("WhName")
    @Expose
    val whName: String?,
    @SerializedName("commodityTranslationName")
    @Expose
    val commodityTranslationName: String?,
    @SerializedName("commodityVariantTranslationName")
    @Expose
    val commodityVariantTranslationName: String?,
    @SerializedName("clientName")
    @Expose
    val clientName: String?,
    @SerializedName("SupplierName")
    @Expose
    val supplierName: String?,
    @SerializedName("SybelixItem")
    @Expose
    val SybelixItem: String?
)
