package com.sybelix.common.business.domain.model.businessDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties, so any field
 * declared outside it is not carried across. Dates stay unparsed strings, and every field except
 * the lists is non-null.
 */
@Parcelize
data class DataModel(
    val panNumber: String,
    val clientId: String,
    val gstin: String,
    val businessName: String,
    val legalName: String,
    val centerJurisdiction: String,
    val stateJurisdiction: String,
    val dateOfRegistration: String,
    val constitutionOfBusiness: String,
    val taxpayerType: String,
    val gstinStatus: String,
    val dateOfCancellation: String,
    val fieldVisitConducted: String,
    val natureBusActivities: ArrayList<String>,
    val filingStatus: ArrayList<String>,
    val address: String
): Parcelable
