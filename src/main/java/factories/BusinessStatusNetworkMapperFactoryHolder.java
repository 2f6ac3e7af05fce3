/*
 * Builds a single BusinessStatusNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.BusinessStatusNetworkMapper_Factory;

public abstract class BusinessStatusNetworkMapperFactoryHolder {
    public static final BusinessStatusNetworkMapper_Factory FACTORY;

    static {
        BusinessStatusNetworkMapper_Factory businessStatusNetworkMapper_Factory;
        businessStatusNetworkMapper_Factory = new BusinessStatusNetworkMapper_Factory();
        FACTORY = businessStatusNetworkMapper_Factory;
    }
}
