/*
 * Empty interface that HiltPersonalDetailsEditFragment casts its component to in inject().
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit;

public interface PersonalDetailsEditEntryPoint {
}
