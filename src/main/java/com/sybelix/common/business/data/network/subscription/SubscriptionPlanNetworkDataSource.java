package com.sybelix.common.business.data.network.subscription;

/**
 * Declares no methods; the subscription calls are reachable only through
 * SubscriptionPlanNetworkDataSourceImpl.
 */
public interface SubscriptionPlanNetworkDataSource {
}
