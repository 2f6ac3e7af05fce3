/*
 * List event with no data, exposed as one shared INSTANCE for reuse.
 */
package com.sybelix.qc.ui.myQualityStandardList;

public final class ResetFilters extends MyQualityStandardListEvent {
    public static final ResetFilters INSTANCE = new ResetFilters();
}
