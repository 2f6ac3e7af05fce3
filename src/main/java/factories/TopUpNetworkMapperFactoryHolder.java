/*
 * Builds one TopUpNetworkMapper_Factory when the class initializes and keeps it in FACTORY for all
 * callers to share.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper_Factory;

public abstract class TopUpNetworkMapperFactoryHolder {
    public static final TopUpNetworkMapper_Factory FACTORY;

    static {
        TopUpNetworkMapper_Factory topUpNetworkMapper_Factory;
        topUpNetworkMapper_Factory = new TopUpNetworkMapper_Factory();
        FACTORY = topUpNetworkMapper_Factory;
    }
}
