package com.sybelix.common.business.data.network.appGallery;

/**
 * Interface for fetching Gallery Images.
 */
public interface AppGalleryDataSource {}
