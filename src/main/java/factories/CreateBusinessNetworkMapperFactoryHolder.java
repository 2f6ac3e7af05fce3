/*
 * Builds a single CreateBusinessNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.CreateBusinessNetworkMapper_Factory;

public abstract class CreateBusinessNetworkMapperFactoryHolder {
    public static final CreateBusinessNetworkMapper_Factory FACTORY;

    static {
        CreateBusinessNetworkMapper_Factory createBusinessNetworkMapper_Factory;
        createBusinessNetworkMapper_Factory = new CreateBusinessNetworkMapper_Factory();
        FACTORY = createBusinessNetworkMapper_Factory;
    }
}
