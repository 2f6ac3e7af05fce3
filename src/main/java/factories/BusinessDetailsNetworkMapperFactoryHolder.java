/*
 * Creates one BusinessDetailsNetworkMapper_Factory in the static initializer and publishes it as
 * the constant FACTORY, so every caller shares that single instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper_Factory;

public abstract class BusinessDetailsNetworkMapperFactoryHolder {
    public static final BusinessDetailsNetworkMapper_Factory FACTORY;

    static {
        BusinessDetailsNetworkMapper_Factory businessDetailsNetworkMapper_Factory;
        businessDetailsNetworkMapper_Factory = new BusinessDetailsNetworkMapper_Factory();
        FACTORY = businessDetailsNetworkMapper_Factory;
    }
}
