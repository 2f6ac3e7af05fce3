/*
 * Wraps a parcelable entry of id, optional icon and name in an empty holder class.
 */
package com.sybelix.listing.business.domain.model.catalogue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class CatalogueList {
    @Parcelize
    data class Data(
        val _id: String,
        val icon: String?,
        val name: String
    ) : Parcelable
}
