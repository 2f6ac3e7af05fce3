/*
 * Holds a seller's name, business name, email and mobile as non-null strings in one Parcelable
 * value.
 */
package com.sybelix.listing.business.domain.model.quote.quotedetailsdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerDetailsData(
    val name : String,
    val businessName : String,
    val email : String,
    val mobile : String
) : Parcelable
