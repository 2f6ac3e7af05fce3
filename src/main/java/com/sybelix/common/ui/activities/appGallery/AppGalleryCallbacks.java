package com.sybelix.common.ui.activities.appGallery;

/**
 * What the gallery adapter tells its screen: a tap on the image at a position. The gallery
 * screen has no handler of its own, so a tap does nothing there.
 */
public interface AppGalleryCallbacks {
    default void onTapImage(int position) {
    }
}
