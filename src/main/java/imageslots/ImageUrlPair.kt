package imageslots

/**
 * The two uploaded image URLs of one sample group, sent with the inspection; null until uploaded.
 */
data class ImageUrlPair(
    var firstUrl: String? = null,
    var secondUrl: String? = null
)
