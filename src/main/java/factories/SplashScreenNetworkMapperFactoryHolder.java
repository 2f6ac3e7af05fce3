/*
 * Creates a single SplashScreenNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.SplashScreenNetworkMapper_Factory;

public abstract class SplashScreenNetworkMapperFactoryHolder {
    public static final SplashScreenNetworkMapper_Factory FACTORY;

    static {
        SplashScreenNetworkMapper_Factory splashScreenNetworkMapper_Factory;
        splashScreenNetworkMapper_Factory = new SplashScreenNetworkMapper_Factory();
        FACTORY = splashScreenNetworkMapper_Factory;
    }
}
