package com.sybelix.common.business.data.network.aadhaarverify;

/**
 * Verified aadhaar data source.
 */
public interface VerifiedAadhaarDataSource {}
