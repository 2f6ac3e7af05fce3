/*
 * Empty interface that Hilt_CameraActivity casts its component to.
 */
package com.sybelix.common.ui.activities.camera;

public interface CameraActivityComponent {
}
