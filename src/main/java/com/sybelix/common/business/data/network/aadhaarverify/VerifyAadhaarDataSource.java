package com.sybelix.common.business.data.network.aadhaarverify;

/**
 * Abstraction over VerifyAadhaar Data Source.
 */
public interface VerifyAadhaarDataSource {}
