/*
 * Sits between an upstream flow of filtered-review pages and a downstream collector. Each page is
 * mapped item by item through toFilterReviewModelData, using the stored data source, and the
 * mapped page is emitted downstream.
 */
package com.sybelix.listing.business.data.network.reviewRatingList;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * @noinspection rawtypes
 */
public final class ReviewRatingPagingCollector implements FlowCollector {
    public final FlowCollector collector;
    public final ReviewRatingDataSourceImpl dataSource;

    public ReviewRatingPagingCollector(FlowCollector collector, ReviewRatingDataSourceImpl dataSource) {
        this.collector = collector;
        this.dataSource = dataSource;
    }

    // Maps each received page before passing it on downstream.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Items must be FilterReviewData, or the cast fails when the item is transformed;
        // Runnable::run keeps the mapping on the thread that processes the page.
        Object mapPagingData = PagingDataTransforms.map((PagingData) value, Runnable::run, d -> ReviewRatingFilterFlowKt.toFilterReviewModelData(this.dataSource, (com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview.FilterReviewData) d));
        Object result = this.collector.emit(mapPagingData, continuation);
        // Returning the suspension marker lets the caller pause until the downstream emit resumes
        // it; otherwise the result is Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
