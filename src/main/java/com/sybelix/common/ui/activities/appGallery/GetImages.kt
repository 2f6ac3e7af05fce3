/*
 * Event asking AppGalleryViewModel to load the gallery images for one catalog id.
 */
package com.sybelix.common.ui.activities.appGallery

data class GetImages(
    val catalogId: String
) : AppGalleryBase()
