/*
 * Stateless PermissionState subtype exposed as one shared INSTANCE field holding no data.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit;

public final class PermissionRequestStorage extends PermissionState {

	public static final PermissionRequestStorage INSTANCE = new PermissionRequestStorage();
}
