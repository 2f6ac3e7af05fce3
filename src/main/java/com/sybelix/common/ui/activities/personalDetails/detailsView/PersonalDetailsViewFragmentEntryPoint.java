/*
 * Method-free interface that the fragment casts its component to on attach.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public interface PersonalDetailsViewFragmentEntryPoint {
}
