/*
 * Bundles one form field's key, type, id, name and its list, boolean and string values.
 */
package com.sybelix.listing.business.domain.model.form.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only valueString is mutable.
 */
@Parcelize
data class ViewDetailsModel(
    val fieldKey: String,
    val fieldType: String,
    val id: String,
    val name: String,
    val valueArray: List<String>,
    val valueBoolean: Boolean,
    var valueString: String,
    val fieldDependendent: String?
) : Parcelable
