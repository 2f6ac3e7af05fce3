package com.sybelix.common.ui.activities.appGallery;

/**
 * Interface with no members.
 */
public interface AppGalleryCallbacks {
}
