/*
 * Interface with no members; the details activity casts its component to it.
 */
package com.sybelix.qc.ui.businessUnitDetails;

public interface BusinessUnitDetailsComponent {

}
