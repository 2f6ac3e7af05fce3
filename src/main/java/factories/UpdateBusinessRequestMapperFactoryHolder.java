/*
 * Creates a single UpdateBusinessRequestMapper_Factory when the class first initializes and
 * exposes it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.UpdateBusinessRequestMapper_Factory;

public abstract class UpdateBusinessRequestMapperFactoryHolder {
    public static final UpdateBusinessRequestMapper_Factory FACTORY;

    static {
        UpdateBusinessRequestMapper_Factory updateBusinessRequestMapper_Factory;
        updateBusinessRequestMapper_Factory = new UpdateBusinessRequestMapper_Factory();
        FACTORY = updateBusinessRequestMapper_Factory;
    }
}
