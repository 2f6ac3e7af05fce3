/*
 * Empty interface that the terms activity casts its component to on injection.
 */
package com.sybelix.common.ui.activities.termsConditions;

public interface TermsConditionsMarker {
}
