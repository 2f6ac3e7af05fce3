/*
 * Holds one review's text, rating, creation time and optional name and image.
 */
package app.review

data class FilterReviewModelData(
    val createdAt: String,
    val image: String?,
    val name: String?,
    val rating: Int,
    val review: String
)
