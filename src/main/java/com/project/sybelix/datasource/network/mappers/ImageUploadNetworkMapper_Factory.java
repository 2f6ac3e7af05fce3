/*
 * Supplies ImageUploadNetworkMapper, imported from another package, to a javax.inject graph; each
 * get call builds a new mapper through newInstance.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.ImageUploadNetworkMapper;
import javax.inject.Provider;

import factories.ImageUploadNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageUploadNetworkMapper_Factory implements Provider {
  public static ImageUploadNetworkMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field rather than allocating one.
    return ImageUploadNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public ImageUploadNetworkMapper get() {
    return newInstance();
  }

  public static ImageUploadNetworkMapper newInstance() {
    return new ImageUploadNetworkMapper();
  }
}
