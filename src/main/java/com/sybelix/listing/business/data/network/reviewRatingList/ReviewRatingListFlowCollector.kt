/*
 * Converts upstream Resource values from the review-rating list request into
 * Resource<ReviewRatingDataModelItem>. Emit hands each value to handleResult, which emits at most
 * one rebuilt state per input onto the downstream collector given by
 * getReviewRatingListPagination. Errors keep their exception and loading keeps its flag, while a
 * success is unpacked into star counts plus a converted list of rating details. Only the
 * downstream target and the data source are held.
 */
package com.sybelix.listing.business.data.network.reviewRatingList

import com.sybelix.listing.datasource.network.models.businessListingReviewRating.ReviewRatingListResponse
import kotlinx.coroutines.flow.FlowCollector
import app.rating.RatingDetailDataModel
import app.rating.ReviewRatingDataModelItem
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

// Re-emits each upstream state downstream, mapping a successful response to ReviewRatingDataModelItem.
class ReviewRatingListFlowCollector(
    private val downstream: FlowCollector<Resource<ReviewRatingDataModelItem>>,
    dataSource: ReviewRatingDataSourceImpl
) : FlowCollector<Resource<*>> {

    /**
     * Held so the success branch can reach reviewMapper.
     */
    private val dataSource = dataSource

    override suspend fun emit(value: Resource<*>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Resource<*>) {
        // Values that are none of ErrorState, LoadingState or SuccessState produce no downstream
        // emission.
        when (result) {
            is ErrorState -> {
                downstream.emit(
                    ErrorState(result.exception)
                )
            }
            is LoadingState -> {
                downstream.emit(LoadingState(result.isLoading))
            }
            is SuccessState -> {
                // Throws ClassCastException if success data is not a ReviewRatingListResponse,
                // which ends the flow with that exception.
                val confirmResponse = (result.data as ReviewRatingListResponse).data

                downstream.emit(
                    SuccessState(
                        dataSource.reviewMapper.run {
                            val averageRating = confirmResponse.averageRating
                            val fiveStarRatings = confirmResponse.fiveStarRatings
                            val fourStarRatings = confirmResponse.fourStarRatings
                            val oneStarRatings = confirmResponse.oneStarRatings
                            // Each network detail becomes one RatingDetailDataModel in the same
                            // order, so three details give three models and an empty list gives an
                            // empty list. All five fields are copied as they are, with no fallback
                            // values.
                            val ratingDetails = confirmResponse.ratingDetails.map { networkRatingDetail ->
                                RatingDetailDataModel(
                                    networkRatingDetail.createdAt,
                                    networkRatingDetail.image,
                                    networkRatingDetail.name,
                                    networkRatingDetail.rating,
                                    networkRatingDetail.review
                                )
                            }
                            val threeStarRatings = confirmResponse.threeStarRatings
                            val twoStarRatings = confirmResponse.twoStarRatings

                            // Positional arguments must match the ReviewRatingDataModelItem
                            // constructor order, with the detail list placed between the one-star
                            // and three-star counts.
                            ReviewRatingDataModelItem(
                                averageRating,
                                fiveStarRatings,
                                fourStarRatings,
                                oneStarRatings,
                                ratingDetails,
                                threeStarRatings,
                                twoStarRatings)
                        }
                    )
                )
            }
        }
    }
}
