package com.sybelix.common.business.data.network.addAddress;

/**
 * Add address interface.
 */
public interface AddAddressDataSource {}
