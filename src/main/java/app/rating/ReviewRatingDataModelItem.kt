/*
 * An average rating, counts for each star level from one to five, and possibly null review
 * entries.
 */
package app.rating

data class ReviewRatingDataModelItem(
    val averageRating: Float,
    val five_star_ratings: Int,
    val four_star_ratings: Int,
    val one_star_ratings: Int,
    val ratingDetails: List<RatingDetailDataModel?>,
    val three_star_ratings: Int,
    val two_star_ratings: Int
)
