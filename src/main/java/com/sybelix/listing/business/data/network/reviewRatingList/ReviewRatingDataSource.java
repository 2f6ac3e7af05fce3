package com.sybelix.listing.business.data.network.reviewRatingList;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingData;
import state.Resource;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface ReviewRatingDataSource {
    Flow<Resource<?>> getAveRatingList(String token, String id);
    Flow<PagingData<?>> getReviewsFilterList(String token, String id, String filter);
    Flow<Resource<?>> getReviewRatingListPagination(String token, String id);
}
