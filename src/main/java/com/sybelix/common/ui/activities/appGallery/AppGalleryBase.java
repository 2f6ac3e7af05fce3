/*
 * Empty abstract class with no fields, constructors or methods declared.
 */
package com.sybelix.common.ui.activities.appGallery;

public abstract class AppGalleryBase {
}
