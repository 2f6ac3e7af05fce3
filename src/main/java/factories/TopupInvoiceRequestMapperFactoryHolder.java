/*
 * Builds a single TopupInvoiceRequestMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper_Factory;

public abstract class TopupInvoiceRequestMapperFactoryHolder {
    public static final TopupInvoiceRequestMapper_Factory FACTORY;

    static {
        TopupInvoiceRequestMapper_Factory topupInvoiceRequestMapper_Factory;
        topupInvoiceRequestMapper_Factory = new TopupInvoiceRequestMapper_Factory();
        FACTORY = topupInvoiceRequestMapper_Factory;
    }
}
