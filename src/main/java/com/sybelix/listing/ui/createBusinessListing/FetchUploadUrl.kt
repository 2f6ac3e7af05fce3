package com.sybelix.listing.ui.createBusinessListing

import okhttp3.MultipartBody.Part as h0_2

/**
 * Event requesting an upload URL for the given file.
 */
data class FetchUploadUrl(val file: h0_2) : ListingAction()
