/*
 * Interface without members; the fragment base casts its generated component to this type.
 */
package com.sybelix.common.ui.activities.myTeam.invited;

public interface TeamInvitedFragmentEntryPoint {
}
