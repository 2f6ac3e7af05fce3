/*
 * Wraps a downstream flow collector so that each PagingData it receives is mapped item by item and
 * then forwarded. The kind set at construction picks which of two listing mapping lambdas is
 * built, and each lambda is given the data source. emit only casts and delegates, while emitMapped
 * makes the choice and passes any suspension from the downstream emit back to the caller.
 */
package com.sybelix.listing.business.data.network.businessesListing;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class PagingDataMapCollector implements FlowCollector {
    // 0 maps the paginated listing, any other value maps the "my businesses" listing
    public final int kind;
    public final FlowCollector downstream;
    public final BusinessListingNetworkDataSourceImpl dataSource;

    public PagingDataMapCollector(final FlowCollector downstream, final BusinessListingNetworkDataSourceImpl dataSource, final int kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.dataSource = dataSource;
    }

    /**
     * Builds a new mapping lambda for each PagingData, passing the data source and a null second
     * argument, and emits the mapped result downstream.
     */
    public final Object emitMapped(final PagingData pagingData, final Continuation continuation) {
        final int kind = this.kind;
        final FlowCollector downstream = this.downstream;
        final BusinessListingNetworkDataSourceImpl dataSource = this.dataSource;
        switch (kind) {
            case 0: {
                final Object emit = downstream.emit(PagingDataTransforms.map(pagingData, new BusinessListingNetworkDataSourceImpl$getBusinessesListingPagination$2$1$1(dataSource, null)), continuation);
                // The suspend marker tells the caller to suspend until downstream resumes it; any
                // other result means the emit finished, so Unit is returned.
                return (emit == CoroutineSingletons.COROUTINE_SUSPENDED) ? emit : Unit.INSTANCE;
            }
            default: {
                final Object emit = downstream.emit(PagingDataTransforms.map(pagingData, new BusinessListingNetworkDataSourceImpl$getMyBusinessesListing$2$1$1(dataSource, null)), continuation);
                return (emit == CoroutineSingletons.COROUTINE_SUSPENDED) ? emit : Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        // Both branches make the same call, and the value must be a PagingData or the cast throws.
        switch (kind) {
            case 0:
                return emitMapped((PagingData) value, continuation);
            default:
                return emitMapped((PagingData) value, continuation);
        }
    }
}
