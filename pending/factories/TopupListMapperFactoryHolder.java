package factories;

import com.project.sybelix.datasource.network.mappers.TopupListMapper_Factory;

/**
 * Shares one factory instance, created at class initialisation.
 */
public abstract class TopupListMapperFactoryHolder {
    public static final TopupListMapper_Factory INSTANCE;

    static {
        TopupListMapper_Factory topupListMapper_Factory;
        topupListMapper_Factory = new TopupListMapper_Factory();
        INSTANCE = topupListMapper_Factory;
    }
}
