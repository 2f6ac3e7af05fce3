package com.sybelix.listing.ui.createBusinessListing

import app.form.model.FormComponentModel

/**
 * Item carrying the additional details form fields to show.
 */
data class SetAdditionalDetailsForm(val form: List<FormComponentModel>) : ListingItem()
