/*
 * Stateless PermissionState subtype reached through its static INSTANCE field.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit;

public final class PermissionRequestNone extends PermissionState {

	public static final PermissionRequestNone INSTANCE = new PermissionRequestNone();
}
