package com.sybelix.common.business.data.network.soltaTec;

/**
 * Declares no methods; the verify calls are reachable only through
 * DocumentVerifyNetworkDataSourceImpl.
 */
public interface DocumentVerifyNetworkDataSource {
}
