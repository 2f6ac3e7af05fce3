/*
 * Builds a single UpdateBusinessNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.UpdateBusinessNetworkMapper_Factory;

public abstract class UpdateBusinessNetworkMapperFactoryHolder {
    public static final UpdateBusinessNetworkMapper_Factory FACTORY;

    static {
        UpdateBusinessNetworkMapper_Factory updateBusinessNetworkMapper_Factory;
        updateBusinessNetworkMapper_Factory = new UpdateBusinessNetworkMapper_Factory();
        FACTORY = updateBusinessNetworkMapper_Factory;
    }
}
