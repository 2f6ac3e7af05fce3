/*
 * Describes an offer's packaging: its kind, an integer size with a unit, and a weight type.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagingType(
    val packagingType: String,
    val size: Int,
    val unit: String,
    val weightType: String
) : Parcelable
