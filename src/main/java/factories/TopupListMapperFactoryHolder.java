/*
 * Creates one TopupListMapper_Factory when the class initializes and keeps it in FACTORY for all
 * callers to share.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.TopupListMapper_Factory;

public abstract class TopupListMapperFactoryHolder {
    public static final TopupListMapper_Factory FACTORY;

    static {
        TopupListMapper_Factory topupListMapper_Factory;
        topupListMapper_Factory = new TopupListMapper_Factory();
        FACTORY = topupListMapper_Factory;
    }
}
