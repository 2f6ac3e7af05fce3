package imageslots

import okhttp3.MultipartBody

/**
 * One sample slot of the image selection screen: two photos, each with the local URL shown and the
 * image part that is uploaded; a field stays null until its photo is taken.
 */
data class ImageSlot(
    var firstUrl: String? = null,
    var firstBody: MultipartBody.Part? = null,
    var secondUrl: String? = null,
    var secondBody: MultipartBody.Part? = null
)
