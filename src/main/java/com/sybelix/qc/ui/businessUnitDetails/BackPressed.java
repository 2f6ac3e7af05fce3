/*
 * Event with no data, exposed through one shared INSTANCE.
 */
package com.sybelix.qc.ui.businessUnitDetails;

public final class BackPressed extends BusinessUnitDetailsEvent {
    public static final BackPressed INSTANCE = new BackPressed();
}
