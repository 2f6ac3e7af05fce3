/*
 * Creates a single AdListingPublicNetworkMapper_Factory in the static initializer and publishes it
 * as the constant FACTORY, shared by every caller of this holder.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.AdListingPublicNetworkMapper_Factory;

public abstract class AdListingPublicNetworkMapperFactoryHolder {
    public static final AdListingPublicNetworkMapper_Factory FACTORY;

    static {
        AdListingPublicNetworkMapper_Factory adListingPublicNetworkMapper_Factory;
        adListingPublicNetworkMapper_Factory = new AdListingPublicNetworkMapper_Factory();
        FACTORY = adListingPublicNetworkMapper_Factory;
    }
}
