/*
 * Builds one RenewStatusNetworkMapper_Factory during class initialization and exposes it as
 * FACTORY, so all readers share that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.RenewStatusNetworkMapper_Factory;

public abstract class RenewStatusNetworkMapperFactoryHolder {
    public static final RenewStatusNetworkMapper_Factory FACTORY;

    static {
        RenewStatusNetworkMapper_Factory renewStatusNetworkMapper_Factory;
        renewStatusNetworkMapper_Factory = new RenewStatusNetworkMapper_Factory();
        FACTORY = renewStatusNetworkMapper_Factory;
    }
}
