package com.sybelix.common.business.data.network.members;

/**
 * Declares no methods, so nothing can be called through this type alone.
 */
public interface MembersDataSource {
}
