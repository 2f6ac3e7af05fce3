/*
 * Abstract base with no members for the camera, storage and none permission-request singletons.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit;

public abstract class PermissionState {
}
