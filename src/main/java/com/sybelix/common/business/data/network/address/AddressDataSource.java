package com.sybelix.common.business.data.network.address;

/**
 * Fetch user created address list interface.
 */
public interface AddressDataSource {}
