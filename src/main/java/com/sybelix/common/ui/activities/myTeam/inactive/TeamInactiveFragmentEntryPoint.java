/*
 * Method-free interface that the fragment base uses as the cast target for its component.
 */
package com.sybelix.common.ui.activities.myTeam.inactive;

public interface TeamInactiveFragmentEntryPoint {
}
