/*
 * Gathers a listing submission into one mutable data object, with basic, specification and
 * additional details kept as separate form component lists.
 */
package app.listing

import app.form.model.FormComponentModel

/**
 * Every field except businessCategory must be given at construction; all are var, so later edits
 * change what equals and hashCode compare.
 */
data class SubmitListingRequest(
    var business: String,
    var listingCatalog: List<Any>,
    var secondaryListingCatalog: List<Any>,
    var name: String,
    var thumbnail: String,
    var contactPerson: String,
    var additionalDetails: MutableList<FormComponentModel>,
    var basicDetails: MutableList<FormComponentModel>,
    var specificationDetails: MutableList<FormComponentModel>,
    var previousListingId: String,
    var mobile: String,
    var isVerified: Boolean,
    var businessName: String,
    var contactPersonName: String,
    var mobilePrefix: String,
    var altMobilePrefix: String,
    var altMobile: String,
    var isAltMobile:Boolean,
    var businessCategory: String = ""
)
