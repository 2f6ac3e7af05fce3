/*
 * Interface with no members; Hilt_BusinessUnitsActivity casts its component to it.
 */
package com.sybelix.qc.ui.businessUnits;

public interface BusinessUnitsComponent {

}
