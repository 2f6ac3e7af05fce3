/*
 * Holds the business record returned for one GSTIN, mapping snake_case JSON keys to camelCase
 * properties. Dates, status and jurisdiction values arrive as plain strings and are not parsed
 * here, while business activities and filing status come as string lists.
 */
package com.sybelix.common.datasource.network.models.companyDetailsGstIn

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson fills these properties reflectively and bypasses the constructor, so a key absent from the
 * JSON leaves a declared non-null String or list null at runtime.
 */
@Keep
data class DataModel(
    @SerializedName("client_id")
    @Expose
    val clientId: String,
    @SerializedName("gstin")
    @Expose
    val gstin: String,
    @SerializedName("pan_number")
    @Expose
    val panNumber: String,
    @SerializedName("business_name")
    @Expose
    val businessName: String,
    @SerializedName("legal_name")
    @Expose
    val legalName: String,
    @SerializedName("center_jurisdiction")
    @Expose
    val centerJurisdiction: String,
    @SerializedName("state_jurisdiction")
    @Expose
    val stateJurisdiction: String,
    @SerializedName("date_of_registration")
    @Expose
    val dateOfRegistration: String,
    @SerializedName("constitution_of_business")
    @Expose
    val constitutionOfBusiness: String,
    @SerializedName("taxpayer_type")
    @Expose
    val taxpayerType: String,
    @SerializedName("gstin_status")
    @Expose
    val gstinStatus: String,
    @SerializedName("date_of_cancellation")
    @Expose
    val dateOfCancellation: String,
    @SerializedName("field_visit_conducted")
    @Expose
    val fieldVisitConducted: String,
    @SerializedName("nature_bus_activities")
    @Expose
    val natureBusActivities: ArrayList<String>,
    @SerializedName("filing_status")
    @Expose
    val filingStatus: ArrayList<String>,
    @SerializedName("address")
    @Expose
    val address: String
)
