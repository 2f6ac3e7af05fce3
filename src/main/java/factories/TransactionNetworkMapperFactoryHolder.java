/*
 * Creates one TransactionNetworkMapper_Factory during class initialization and exposes it as
 * FACTORY, so all readers share that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.TransactionNetworkMapper_Factory;

public abstract class TransactionNetworkMapperFactoryHolder {
    public static final TransactionNetworkMapper_Factory FACTORY;

    static {
        TransactionNetworkMapper_Factory transactionNetworkMapper_Factory;
        transactionNetworkMapper_Factory = new TransactionNetworkMapper_Factory();
        FACTORY = transactionNetworkMapper_Factory;
    }
}
