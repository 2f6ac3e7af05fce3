/*
 * Event with no data, exposed through one shared INSTANCE.
 */
package com.sybelix.qc.ui.businessUnits;

public final class RefreshBusinessUnits extends BusinessUnitsEvent {
    public static final RefreshBusinessUnits INSTANCE = new RefreshBusinessUnits();
}
