/*
 * Holds the token and businessId needed to ask for sent quotes.
 */
package com.sybelix.listing.datasource.network.models.quotes

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SentQuotesRequest(
    val token: String,
    val businessId: String
) : Parcelable
