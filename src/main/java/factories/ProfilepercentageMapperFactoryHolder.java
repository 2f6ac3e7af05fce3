/*
 * Builds one ProfilepercentageMapper_Factory when the class initializes and exposes it as FACTORY,
 * so every caller shares that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.ProfilepercentageMapper_Factory;

public abstract class ProfilepercentageMapperFactoryHolder {
    public static final ProfilepercentageMapper_Factory FACTORY;

    static {
        ProfilepercentageMapper_Factory profilepercentageMapper_Factory;
        profilepercentageMapper_Factory = new ProfilepercentageMapper_Factory();
        FACTORY = profilepercentageMapper_Factory;
    }
}
