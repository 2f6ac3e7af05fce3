/*
 * Creates one WeatherResponseNetworkMapper_Factory in the static initializer and publishes it as
 * the constant FACTORY, so every caller shares that single instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.WeatherResponseNetworkMapper_Factory;

public abstract class WeatherResponseNetworkMapperFactoryHolder {
    public static final WeatherResponseNetworkMapper_Factory FACTORY;

    static {
        WeatherResponseNetworkMapper_Factory weatherResponseNetworkMapper_Factory;
        weatherResponseNetworkMapper_Factory = new WeatherResponseNetworkMapper_Factory();
        FACTORY = weatherResponseNetworkMapper_Factory;
    }
}
