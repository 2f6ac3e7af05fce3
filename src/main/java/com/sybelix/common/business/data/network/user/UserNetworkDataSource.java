package com.sybelix.common.business.data.network.user;

/**
 * Declares no methods; user calls are reachable only through UserNetworkDataSourceImpl.
 */
public interface UserNetworkDataSource {
}
