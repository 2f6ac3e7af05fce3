/*
 * Describes packaging as a type name, an Int size, and its unit and weight-type strings.
 */
package com.sybelix.trading.business.domain.model.sellOfferList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagingType(
    val packagingType: String,
    val size: Int,
    val unit: String,
    val weightType: String
): Parcelable
