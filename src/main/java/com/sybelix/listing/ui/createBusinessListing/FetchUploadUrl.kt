/*
 * Event carrying a multipart file part to fetch an upload URL.
 */
package com.sybelix.listing.ui.createBusinessListing

import okhttp3.MultipartBody

data class FetchUploadUrl(val file: MultipartBody.Part) : ListingAction()
