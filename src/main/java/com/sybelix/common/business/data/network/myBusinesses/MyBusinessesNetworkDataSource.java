package com.sybelix.common.business.data.network.myBusinesses;

/**
 * Declares no methods; getMyBusinesses is reachable only through
 * MyBusinessesNetworkDataSourceImpl.
 */
public interface MyBusinessesNetworkDataSource {
}
