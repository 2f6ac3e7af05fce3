/*
 * Marker interface with no methods; the fragment base casts its component to it.
 */
package com.sybelix.common.ui.activities.myTeam.active;

public interface TeamActiveFragmentEntryPoint {
}
