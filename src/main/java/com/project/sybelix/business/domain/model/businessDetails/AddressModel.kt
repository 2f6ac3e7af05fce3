/*
 * Postal address that @Parcelize makes Parcelable, so it can travel in Android bundles.
 */
package com.project.sybelix.business.domain.model.businessDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressModel (

    val area: String,
    val district: String?,
    val city: String,
    val label: String,
    val landmark: String,
    val line1: String,
    val pincode: Int,
    val state: String
):Parcelable
