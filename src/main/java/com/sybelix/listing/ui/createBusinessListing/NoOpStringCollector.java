/*
 * Shared FlowCollector that takes each emitted String and drops it, returning Unit at once.
 */
package com.sybelix.listing.ui.createBusinessListing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpStringCollector implements FlowCollector {

    public static final NoOpStringCollector INSTANCE = new NoOpStringCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A non-String value fails here with ClassCastException.
        String text = (String) value;
        // Collected values are ignored.
        return Unit.INSTANCE;
    }
}
