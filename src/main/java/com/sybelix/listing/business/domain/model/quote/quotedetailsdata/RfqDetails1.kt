/*
 * Describes the request for quote that a QuoteDetailsData1 carries: ids, name, expected price,
 * required quantity, and extra form fields as ViewDetailsModel entries.
 */
package com.sybelix.listing.business.domain.model.quote.quotedetailsdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel

@Parcelize
data class RfqDetails1(
    val rfqId: String,
    val rfqUniqeId: String,
    val additionalDetails: ArrayList<ViewDetailsModel>,
    val expectedPrice: String,
    val name: String,
    val requiredQuantity: String,
) : Parcelable
