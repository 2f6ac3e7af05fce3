/*
 * Empty interface; Hilt_AppGalleryActivity casts its generated component to it once.
 */
package com.sybelix.common.ui.activities.appGallery;

public interface AppGalleryMarker {
}
