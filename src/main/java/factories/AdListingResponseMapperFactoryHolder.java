/*
 * Builds one AdListingResponseMapper_Factory when the class initializes and exposes it as FACTORY,
 * so all readers share that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.AdListingResponseMapper_Factory;

public abstract class AdListingResponseMapperFactoryHolder {
    public static final AdListingResponseMapper_Factory FACTORY;

    static {
        AdListingResponseMapper_Factory adListingResponseMapper_Factory;
        adListingResponseMapper_Factory = new AdListingResponseMapper_Factory();
        FACTORY = adListingResponseMapper_Factory;
    }
}
