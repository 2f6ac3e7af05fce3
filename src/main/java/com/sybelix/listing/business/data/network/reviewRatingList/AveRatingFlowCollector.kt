/*
 * Converts upstream Resource values from the average-rating request into Resource<AveRatingStats>
 * for a downstream collector. Each value arrives through emit and goes to handleResult, which
 * re-emits it on the collector that getAveRatingList's flow builder passes in. Error and loading
 * states are rebuilt with the same exception or flag, while success data is unpacked field by
 * field. The collector holds only the downstream target and the data source.
 */
package com.sybelix.listing.business.data.network.reviewRatingList

import app.rating2.AveRatingStats
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.aveRating.AveRatingResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

// Re-emits each upstream state downstream, mapping a successful response to AveRatingStats.
class AveRatingFlowCollector(
    private val downstream: FlowCollector<Resource<AveRatingStats>>,
    dataSource: ReviewRatingDataSourceImpl
) : FlowCollector<Resource<*>> {

    /**
     * Kept so the success branch can reach ratingMapper.
     */
    private val dataSource = dataSource

    override suspend fun emit(value: Resource<*>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Resource<*>) {
        // A value matching none of the three branches is not re-emitted.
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
                // Success data must be an AveRatingResponse, or this cast throws
                // ClassCastException and the flow fails.
                val confirmResponse = (result.data as AveRatingResponse).data

                downstream.emit(
                    SuccessState(
                        dataSource.ratingMapper.run {
                            val averageRating = confirmResponse.averageRating
                            val fiveStarRatings = confirmResponse.fiveStarRatings
                            val fourStarRatings = confirmResponse.fourStarRatings
                            val oneStarRatings = confirmResponse.oneStarRatings
                            val ratingCount = confirmResponse.ratingCount
                            val threeStarRatings = confirmResponse.threeStarRatings
                            val twoStarRatings = confirmResponse.twoStarRatings

                            // Arguments are positional, so their order must follow the
                            // AveRatingStats constructor: average, five, four, one, count, three,
                            // two.
                            AveRatingStats(
                                averageRating,
                                fiveStarRatings,
                                fourStarRatings,
                                oneStarRatings,
                                ratingCount,
                                threeStarRatings,
                                twoStarRatings)
                        }
                    )
                )
            }
        }
    }
}
