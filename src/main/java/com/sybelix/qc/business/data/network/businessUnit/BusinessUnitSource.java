package com.sybelix.qc.business.data.network.businessUnit;

/**
 * Marker type with no members for the business unit source.
 */
public interface BusinessUnitSource {
}
