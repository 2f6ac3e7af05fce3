/*
 * Creates a single TopupInvoiceNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper_Factory;

public abstract class TopupInvoiceNetworkMapperFactoryHolder {
    public static final TopupInvoiceNetworkMapper_Factory FACTORY;

    static {
        TopupInvoiceNetworkMapper_Factory topupInvoiceNetworkMapper_Factory;
        topupInvoiceNetworkMapper_Factory = new TopupInvoiceNetworkMapper_Factory();
        FACTORY = topupInvoiceNetworkMapper_Factory;
    }
}
