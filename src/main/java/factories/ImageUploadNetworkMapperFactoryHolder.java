/*
 * Creates one ImageUploadNetworkMapper_Factory during class initialization and exposes it as
 * FACTORY, so all readers share that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.ImageUploadNetworkMapper_Factory;

public abstract class ImageUploadNetworkMapperFactoryHolder {
    public static final ImageUploadNetworkMapper_Factory FACTORY;

    static {
        ImageUploadNetworkMapper_Factory imageUploadNetworkMapper_Factory;
        imageUploadNetworkMapper_Factory = new ImageUploadNetworkMapper_Factory();
        FACTORY = imageUploadNetworkMapper_Factory;
    }
}
