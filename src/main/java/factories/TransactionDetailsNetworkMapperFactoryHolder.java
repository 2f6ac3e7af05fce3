/*
 * Builds one TransactionDetailsNetworkMapper_Factory in the static initializer and publishes it as
 * the constant FACTORY, so every caller of this holder shares that single instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.TransactionDetailsNetworkMapper_Factory;

public abstract class TransactionDetailsNetworkMapperFactoryHolder {
    public static final TransactionDetailsNetworkMapper_Factory FACTORY;

    static {
        TransactionDetailsNetworkMapper_Factory transactionDetailsNetworkMapper_Factory;
        transactionDetailsNetworkMapper_Factory = new TransactionDetailsNetworkMapper_Factory();
        FACTORY = transactionDetailsNetworkMapper_Factory;
    }
}
