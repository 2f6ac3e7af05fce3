package com.sybelix.common.business.data.network.termsAndCondtions;

/**
 * Declares no methods; the terms calls are reachable only through TermsAndConditionDataSourceImpl.
 */
public interface TermsAndConditionDataSource {
}
