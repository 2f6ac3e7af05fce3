/*
 * Creates a single RefreshTokenNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.RefreshTokenNetworkMapper_Factory;

public abstract class RefreshTokenNetworkMapperFactoryHolder {
    public static final RefreshTokenNetworkMapper_Factory FACTORY;

    static {
        RefreshTokenNetworkMapper_Factory refreshTokenNetworkMapper_Factory;
        refreshTokenNetworkMapper_Factory = new RefreshTokenNetworkMapper_Factory();
        FACTORY = refreshTokenNetworkMapper_Factory;
    }
}
