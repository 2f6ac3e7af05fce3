/*
 * Carries nullable CGST, IGST, SGST and UTGST figures and a slab label; @Parcelize writes its
 * Parcelable code.
 */
package com.sybelix.listing.business.domain.model.quote.quotedetailsdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxDetail1(
    val CGST : Float?,
    val IGST : Float?,
    val SGST : Float?,
    val UTGST : Float?,
    val slab : String?,
) : Parcelable
