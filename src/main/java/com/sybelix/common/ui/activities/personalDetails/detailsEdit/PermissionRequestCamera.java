/*
 * PermissionState subtype with no fields besides its shared static INSTANCE.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit;

public final class PermissionRequestCamera extends PermissionState {

	public static final PermissionRequestCamera INSTANCE = new PermissionRequestCamera();
}
