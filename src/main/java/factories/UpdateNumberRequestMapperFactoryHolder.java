/*
 * Builds a single UpdateNumberRequestMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.UpdateNumberRequestMapper_Factory;

public abstract class UpdateNumberRequestMapperFactoryHolder {
    public static final UpdateNumberRequestMapper_Factory FACTORY;

    static {
        UpdateNumberRequestMapper_Factory updateNumberRequestMapper_Factory;
        updateNumberRequestMapper_Factory = new UpdateNumberRequestMapper_Factory();
        FACTORY = updateNumberRequestMapper_Factory;
    }
}
