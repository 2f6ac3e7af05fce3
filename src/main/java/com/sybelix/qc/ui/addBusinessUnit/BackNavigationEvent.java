/*
 * Stateless subtype of AddBusinessUnitUiEvent; callers can share the single INSTANCE.
 */
package com.sybelix.qc.ui.addBusinessUnit;

public final class BackNavigationEvent extends AddBusinessUnitUiEvent {
    public static final BackNavigationEvent INSTANCE = new BackNavigationEvent();
}
