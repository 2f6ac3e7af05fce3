/*
 * Creates one CreateBusinessRequestMapper_Factory in the static initializer and publishes it as
 * the constant FACTORY, so every caller shares that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.CreateBusinessRequestMapper_Factory;

public abstract class CreateBusinessRequestMapperFactoryHolder {
    public static final CreateBusinessRequestMapper_Factory FACTORY;

    static {
        CreateBusinessRequestMapper_Factory createBusinessRequestMapper_Factory;
        createBusinessRequestMapper_Factory = new CreateBusinessRequestMapper_Factory();
        FACTORY = createBusinessRequestMapper_Factory;
    }
}
