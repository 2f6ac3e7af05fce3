/*
 * Empty interface; HiltRejectFragment casts its component to this type during inject.
 */
package com.sybelix.common.ui.activities.myTeam.reject;

public interface RejectEntryPoint {
}
