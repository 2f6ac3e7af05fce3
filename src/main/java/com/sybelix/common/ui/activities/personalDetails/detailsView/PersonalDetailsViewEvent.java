/*
 * Empty base shared by InitialEvent, IsSlcmUserEvent, RoleCheckEvent and
 * ShowDeactivateAccountDialogEvent.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public abstract class PersonalDetailsViewEvent {
}
