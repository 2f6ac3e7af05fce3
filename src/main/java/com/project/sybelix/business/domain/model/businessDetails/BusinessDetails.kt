/*
 * Immutable business record with its identity, address, type list, flags, names, logo and three
 * counts, made Parcelable so it can pass between Android components.
 */
package com.project.sybelix.business.domain.model.businessDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the constructor properties.
 */
@Parcelize
data class BusinessDetails(
    val GSTIN: String?,
    val _id: String,
    val addressModel: AddressModel,
    val businessType: List<String>,
    val dateOfIncorporation: Long,
    val description: String,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val leagalName: String?,
    val displayName: String,
    val logo: String,
    val qualityReportCount: Int,
    val listedBusinessCount: Int,
    val teamMemberCount: Int
) : Parcelable
