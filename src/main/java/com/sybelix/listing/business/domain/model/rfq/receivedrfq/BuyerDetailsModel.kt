/*
 * Groups a buyer's business name, email and mobile as non-null strings that can be passed in a
 * Parcel.
 */
package com.sybelix.listing.business.domain.model.rfq.receivedrfq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyerDetailsModel(
    val businessName : String,
    val email : String,
    val mobile: String
) : Parcelable
